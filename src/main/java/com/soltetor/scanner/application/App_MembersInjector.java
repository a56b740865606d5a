/*
 * Fills four fields of the App application object, each from its own provider: the dispatching
 * Android injector, the job creator, the token authenticator and the API service. injectMembers
 * takes one value from each provider and hands it to a static setter. The Android injector goes
 * through DaggerApplication_MembersInjector because that field is declared on the
 * DaggerApplication base class, not on App.
 */
package com.soltetor.scanner.application;

import com.soltetor.scanner.job.SoltetorJobCreator;
import com.soltetor.scanner.networking.SoltetorTokenAuthenticator;
import com.soltetor.scanner.networking.services.ApiService;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
  private final Provider<SoltetorJobCreator> jobCreatorProvider;
  private final Provider<SoltetorTokenAuthenticator> oAuthAccountManagerProvider;
  private final Provider<ApiService> apiServiceProvider;

  public App_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SoltetorJobCreator> jobCreatorProvider,
      Provider<SoltetorTokenAuthenticator> oAuthAccountManagerProvider,
      Provider<ApiService> apiServiceProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.jobCreatorProvider = jobCreatorProvider;
    this.oAuthAccountManagerProvider = oAuthAccountManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<App> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SoltetorJobCreator> jobCreatorProvider,
      Provider<SoltetorTokenAuthenticator> oAuthAccountManagerProvider,
      Provider<ApiService> apiServiceProvider) {
    return new App_MembersInjector(
        androidInjectorProvider,
        jobCreatorProvider,
        oAuthAccountManagerProvider,
        apiServiceProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // The base-class field is set first, and the rest follow in constructor order. Each provider
    // is called exactly once per injectMembers call.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectJobCreator(instance, jobCreatorProvider.get());
    injectOAuthAccountManager(instance, oAuthAccountManagerProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * These static setters let other generated code inject a single field when it already holds the
   * value. They write App fields directly, so those fields cannot be private.
   */
  public static void injectJobCreator(App instance, SoltetorJobCreator jobCreator) {
    instance.jobCreator = jobCreator;
  }

  public static void injectOAuthAccountManager(
      App instance, SoltetorTokenAuthenticator oAuthAccountManager) {
    instance.oAuthAccountManager = oAuthAccountManager;
  }

  public static void injectApiService(App instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
