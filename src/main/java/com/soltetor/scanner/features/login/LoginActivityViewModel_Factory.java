/*
 * Builds LoginActivityViewModel instances for dependency injection from six providers: a Context,
 * ApiAuthService, ApiService, Moshi, ProductLoader and SoltetorTokenAuthenticator. The constructor
 * or create stores the providers. get then pulls one value from each and passes them to
 * newInstance, which calls the view model constructor in that same argument order.
 */
package com.soltetor.scanner.features.login;

import android.content.Context;

import com.soltetor.auth.login.ApiAuthService;
import com.soltetor.scanner.features.start.ProductLoader;
import com.soltetor.scanner.networking.SoltetorTokenAuthenticator;
import com.soltetor.scanner.networking.services.ApiService;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginActivityViewModel_Factory implements Factory<LoginActivityViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiAuthService> apiAuthServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ProductLoader> productLoaderProvider;

  /**
   * This holds a SoltetorTokenAuthenticator, whatever the field name suggests.
   */
  private final Provider<SoltetorTokenAuthenticator> oAuthAccountManagerProvider;

  public LoginActivityViewModel_Factory(Provider<Context> contextProvider,
      Provider<ApiAuthService> apiAuthServiceProvider, Provider<ApiService> apiServiceProvider,
      Provider<Moshi> moshiProvider, Provider<ProductLoader> productLoaderProvider,
      Provider<SoltetorTokenAuthenticator> oAuthAccountManagerProvider) {
    this.contextProvider = contextProvider;
    this.apiAuthServiceProvider = apiAuthServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.moshiProvider = moshiProvider;
    this.productLoaderProvider = productLoaderProvider;
    this.oAuthAccountManagerProvider = oAuthAccountManagerProvider;
  }

  @Override
  public LoginActivityViewModel get() {
    // Each call asks every provider again, so whether instances are shared between view models
    // depends on how each provider is scoped. The order of the six values must match the
    // parameters of newInstance.
    return newInstance(contextProvider.get(), apiAuthServiceProvider.get(), apiServiceProvider.get(), moshiProvider.get(), productLoaderProvider.get(), oAuthAccountManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor. It returns a factory that resolves nothing until get is
   * called.
   */
  public static LoginActivityViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ApiAuthService> apiAuthServiceProvider, Provider<ApiService> apiServiceProvider,
      Provider<Moshi> moshiProvider, Provider<ProductLoader> productLoaderProvider,
      Provider<SoltetorTokenAuthenticator> oAuthAccountManagerProvider) {
    return new LoginActivityViewModel_Factory(contextProvider, apiAuthServiceProvider, apiServiceProvider, moshiProvider, productLoaderProvider, oAuthAccountManagerProvider);
  }

  /**
   * Builds the view model directly from already resolved values, for callers that hold instances
   * rather than providers.
   */
  public static LoginActivityViewModel newInstance(Context context,
      ApiAuthService apiAuthService, ApiService apiService, Moshi moshi,
      ProductLoader productLoader, SoltetorTokenAuthenticator oAuthAccountManager) {
    return new LoginActivityViewModel(context, apiAuthService, apiService, moshi, productLoader, oAuthAccountManager);
  }
}
