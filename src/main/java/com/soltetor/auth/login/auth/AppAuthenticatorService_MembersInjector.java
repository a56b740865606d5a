/*
 * Fills the authService field of an AppAuthenticatorService after the service is created, taking
 * the value from a provider.
 */
package com.soltetor.auth.login.auth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppAuthenticatorService_MembersInjector
    implements MembersInjector<AppAuthenticatorService> {
  private final Provider<AppAuthenticatorService.AppAuthService> authServiceProvider;

  public AppAuthenticatorService_MembersInjector(
      Provider<AppAuthenticatorService.AppAuthService> authServiceProvider) {
    this.authServiceProvider = authServiceProvider;
  }

  public static MembersInjector<AppAuthenticatorService> create(
      Provider<AppAuthenticatorService.AppAuthService> authServiceProvider) {
    return new AppAuthenticatorService_MembersInjector(authServiceProvider);
  }

  @Override
  public void injectMembers(AppAuthenticatorService instance) {
    // The provider is read on every call, so each injected instance gets whatever the provider
    // returns at that moment.
    injectAuthService(instance, authServiceProvider.get());
  }

  /**
   * Writes the field directly, so authService must not be private and must be visible from this
   * package.
   */
  public static void injectAuthService(
      AppAuthenticatorService instance, AppAuthenticatorService.AppAuthService authService) {
    instance.authService = authService;
  }
}
