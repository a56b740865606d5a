/*
 * Dagger factory that builds AppAuthenticatorService.AppAuthService, passing it the ApiAuthService
 * that a provider supplies.
 */
package com.soltetor.auth.login.auth;

import com.soltetor.auth.login.ApiAuthService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppAuthenticatorService_AppAuthService_Factory
    implements Factory<AppAuthenticatorService.AppAuthService> {
  private final Provider<ApiAuthService> apiServiceProvider;

  public AppAuthenticatorService_AppAuthService_Factory(
      Provider<ApiAuthService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AppAuthenticatorService.AppAuthService get() {
    // Each call asks the provider again and builds a new AppAuthService, because the factory keeps
    // no instance of its own.
    return newInstance(apiServiceProvider.get());
  }

  public static AppAuthenticatorService_AppAuthService_Factory create(
      Provider<ApiAuthService> apiServiceProvider) {
    return new AppAuthenticatorService_AppAuthService_Factory(apiServiceProvider);
  }

  /**
   * Static entry point that lets other generated code build the service from a dependency it
   * already holds, without going through a provider.
   */
  public static AppAuthenticatorService.AppAuthService newInstance(ApiAuthService apiService) {
    return new AppAuthenticatorService.AppAuthService(apiService);
  }
}
