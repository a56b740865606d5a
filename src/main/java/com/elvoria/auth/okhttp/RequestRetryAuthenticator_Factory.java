/*
 * A Dagger Factory that creates RequestRetryAuthenticator instances from an AccountAuthenticator
 * provider.
 */
package com.elvoria.auth.okhttp;

import com.elvoria.auth.AccountAuthenticator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestRetryAuthenticator_Factory implements Factory<RequestRetryAuthenticator> {
  private final Provider<AccountAuthenticator> authenticatorProvider;

  public RequestRetryAuthenticator_Factory(Provider<AccountAuthenticator> authenticatorProvider) {
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public RequestRetryAuthenticator get() {
    // A new authenticator is built on every call, and the provider is asked each time, so any
    // sharing depends on that provider.
    return newInstance(authenticatorProvider.get());
  }

  public static RequestRetryAuthenticator_Factory create(
      Provider<AccountAuthenticator> authenticatorProvider) {
    return new RequestRetryAuthenticator_Factory(authenticatorProvider);
  }

  /**
   * Builds the retry authenticator from an authenticator the caller already has, without a
   * provider.
   */
  public static RequestRetryAuthenticator newInstance(AccountAuthenticator authenticator) {
    return new RequestRetryAuthenticator(authenticator);
  }
}
