/*
 * A Dagger Factory that builds a RequestAuthInterceptor with the AccountAuthenticator its provider
 * supplies.
 */
package com.elvoria.auth.okhttp;

import com.elvoria.auth.AccountAuthenticator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestAuthInterceptor_Factory implements Factory<RequestAuthInterceptor> {
  private final Provider<AccountAuthenticator> authenticatorProvider;

  public RequestAuthInterceptor_Factory(Provider<AccountAuthenticator> authenticatorProvider) {
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public RequestAuthInterceptor get() {
    // Each call builds a new interceptor and asks the provider again; nothing is cached here.
    return newInstance(authenticatorProvider.get());
  }

  public static RequestAuthInterceptor_Factory create(
      Provider<AccountAuthenticator> authenticatorProvider) {
    return new RequestAuthInterceptor_Factory(authenticatorProvider);
  }

  /**
   * Builds the interceptor directly from an authenticator the caller already holds.
   */
  public static RequestAuthInterceptor newInstance(AccountAuthenticator authenticator) {
    return new RequestAuthInterceptor(authenticator);
  }
}
