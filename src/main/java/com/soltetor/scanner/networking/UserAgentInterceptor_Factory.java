/*
 * Creates a UserAgentInterceptor from an Android Context, fetched from its provider on each get().
 * Which Context arrives depends entirely on that binding.
 */
package com.soltetor.scanner.networking;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAgentInterceptor_Factory implements Factory<UserAgentInterceptor> {
  private final Provider<Context> contextProvider;

  public UserAgentInterceptor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserAgentInterceptor get() {
    return newInstance(contextProvider.get());
  }

  public static UserAgentInterceptor_Factory create(Provider<Context> contextProvider) {
    return new UserAgentInterceptor_Factory(contextProvider);
  }

  public static UserAgentInterceptor newInstance(Context context) {
    return new UserAgentInterceptor(context);
  }
}
