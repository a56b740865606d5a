package com.elvoria.auth.okhttp;

import com.elvoria.auth.AccountAuthenticator;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the account's access token as a bearer token, unless the request brings its own
 * Authorization header or there is no token.
 */
public final class RequestAuthInterceptor implements Interceptor {
  private final AccountAuthenticator authenticator;

  @Inject
  public RequestAuthInterceptor(AccountAuthenticator authenticator) {
    this.authenticator = authenticator;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    if (request.header("Authorization") != null) return chain.proceed(request);

    String token = authenticator.getAccessToken();
    if (token == null || token.isEmpty()) return chain.proceed(request);
    return chain.proceed(request.newBuilder().header("Authorization", "Bearer " + token).build());
  }
}
