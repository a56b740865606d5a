package com.elvoria.auth.okhttp;

import com.elvoria.auth.AccountAuthenticator;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * Answers a 401 by asking for a new access token in place of the rejected one and sending the
 * request once more with it.
 */
public final class RequestRetryAuthenticator implements Authenticator {
  private final AccountAuthenticator authenticator;

  @Inject
  public RequestRetryAuthenticator(AccountAuthenticator authenticator) {
    this.authenticator = authenticator;
  }

  @Override
  public Request authenticate(Route route, Response response) throws IOException {
    // A response that follows another one is already the retry.
    if (response.priorResponse() != null) return null;

    String header = response.request().header("Authorization");
    String oldToken = header == null ? "" : header.replaceFirst("^Bearer ", "");
    String newToken = authenticator.getNewAccessToken(oldToken);
    if (newToken == null || newToken.isEmpty() || newToken.equals(oldToken)) return null;

    return response.request().newBuilder().header("Authorization", "Bearer " + newToken).build();
  }
}
