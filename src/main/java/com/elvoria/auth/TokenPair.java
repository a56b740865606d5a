package com.elvoria.auth;

/**
 * An access token with the refresh token that renews it.
 */
public final class TokenPair {
  private final String accessToken;
  private final String refreshToken;

  public TokenPair(String accessToken, String refreshToken) {
    this.accessToken = accessToken;
    this.refreshToken = refreshToken;
  }

  public String getAccessToken() {
    return accessToken;
  }

  public String getRefreshToken() {
    return refreshToken;
  }
}
