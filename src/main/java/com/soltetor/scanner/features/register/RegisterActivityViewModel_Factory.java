/*
 * Builds RegisterActivityViewModel objects for a Dagger graph from six providers. create wraps the
 * providers, and each get() call asks every provider for a value at that moment and passes the six
 * values to newInstance, which calls the view model's constructor directly. The factory's only
 * state is its final provider references, so it creates a new view model on each get() call.
 * Whether the dependencies inside are shared depends on how the providers are scoped. newInstance
 * also serves callers that already hold the dependencies and need no providers.
 */
package com.soltetor.scanner.features.register;

import android.content.Context;

import com.soltetor.auth.login.ApiAuthService;
import com.soltetor.scanner.features.start.ProductLoader;
import com.soltetor.scanner.networking.SoltetorTokenAuthenticator;
import com.soltetor.scanner.networking.services.ApiService;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterActivityViewModel_Factory implements Factory<RegisterActivityViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiAuthService> apiAuthServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ProductLoader> productLoaderProvider;

  /**
   * The field is named differently from its type. It holds the SoltetorTokenAuthenticator that
   * is passed as the last constructor argument.
   */
  private final Provider<SoltetorTokenAuthenticator> oAuthAccountManagerProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get()
   * runs.
   */
  public RegisterActivityViewModel_Factory(Provider<Context> contextProvider,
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
  public RegisterActivityViewModel get() {
    // The values are passed in the exact parameter order of newInstance, so adding or reordering a
    // dependency means changing the fields, the constructor, create and newInstance together.
    return newInstance(contextProvider.get(), apiAuthServiceProvider.get(), apiServiceProvider.get(), moshiProvider.get(), productLoaderProvider.get(), oAuthAccountManagerProvider.get());
  }

  public static RegisterActivityViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ApiAuthService> apiAuthServiceProvider, Provider<ApiService> apiServiceProvider,
      Provider<Moshi> moshiProvider, Provider<ProductLoader> productLoaderProvider,
      Provider<SoltetorTokenAuthenticator> oAuthAccountManagerProvider) {
    // Static entry point that does the same as the constructor, for callers that should not depend
    // on the constructor.
    return new RegisterActivityViewModel_Factory(contextProvider, apiAuthServiceProvider, apiServiceProvider, moshiProvider, productLoaderProvider, oAuthAccountManagerProvider);
  }

  public static RegisterActivityViewModel newInstance(Context context, ApiAuthService apiAuthService,
      ApiService apiService, Moshi moshi, ProductLoader productLoader,
      SoltetorTokenAuthenticator oAuthAccountManager) {
    // The oAuthAccountManager parameter is a SoltetorTokenAuthenticator and goes to the view model
    // as its last argument.
    return new RegisterActivityViewModel(context, apiAuthService, apiService, moshi, productLoader, oAuthAccountManager);
  }
}
