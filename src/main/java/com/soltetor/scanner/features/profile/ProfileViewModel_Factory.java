/*
 * Builds ProfileViewModel instances through Dagger's Factory interface: it keeps three providers,
 * and each get() call pulls one value from each provider and hands them, in constructor order, to
 * newInstance.
 */
package com.soltetor.scanner.features.profile;

import com.soltetor.scanner.networking.SoltetorTokenAuthenticator;
import com.soltetor.scanner.networking.services.ApiService;
import com.soltetor.storage.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  /**
   * Supplies the token authenticator, which becomes the view model's second constructor argument.
   */
  private final Provider<SoltetorTokenAuthenticator> oAuthAccountManagerProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  public ProfileViewModel_Factory(Provider<ApiService> apiServiceProvider,
      Provider<SoltetorTokenAuthenticator> oAuthAccountManagerProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.oAuthAccountManagerProvider = oAuthAccountManagerProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ProfileViewModel get() {
    // All three providers are queried on every call, so whether view models share dependencies
    // depends on how each provider is scoped.
    return newInstance(apiServiceProvider.get(), oAuthAccountManagerProvider.get(), appDatabaseProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<SoltetorTokenAuthenticator> oAuthAccountManagerProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    return new ProfileViewModel_Factory(apiServiceProvider, oAuthAccountManagerProvider, appDatabaseProvider);
  }

  /**
   * Builds the view model from dependencies the caller has already resolved, without going through
   * any provider.
   */
  public static ProfileViewModel newInstance(ApiService apiService,
      SoltetorTokenAuthenticator oAuthAccountManager, AppDatabase appDatabase) {
    return new ProfileViewModel(apiService, oAuthAccountManager, appDatabase);
  }
}
