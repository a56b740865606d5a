/*
 * Builds the OkHttpClient from a user agent interceptor and a product fetch interceptor by
 * forwarding both to AppModule.provideOkHttp. The client it returns has the type that both API
 * service factories in this package take as their first input. Each get() resolves both
 * interceptor providers and calls the module again.
 */
package com.soltetor.scanner.di.app;

import com.soltetor.scanner.networking.ProductFetchInterceptor;
import com.soltetor.scanner.networking.UserAgentInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideOkHttpFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<UserAgentInterceptor> agentInterceptorProvider;

  private final Provider<ProductFetchInterceptor> productFetchInterceptorProvider;

  public AppModule_ProvideOkHttpFactory(AppModule module,
      Provider<UserAgentInterceptor> agentInterceptorProvider,
      Provider<ProductFetchInterceptor> productFetchInterceptorProvider) {
    this.module = module;
    this.agentInterceptorProvider = agentInterceptorProvider;
    this.productFetchInterceptorProvider = productFetchInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The agent interceptor is fetched before the product fetch interceptor, matching the module
    // parameters. This code does not decide the order in which they end up on the client.
    return provideOkHttp(module, agentInterceptorProvider.get(), productFetchInterceptorProvider.get());
  }

  public static AppModule_ProvideOkHttpFactory create(AppModule module,
      Provider<UserAgentInterceptor> agentInterceptorProvider,
      Provider<ProductFetchInterceptor> productFetchInterceptorProvider) {
    return new AppModule_ProvideOkHttpFactory(module, agentInterceptorProvider, productFetchInterceptorProvider);
  }

  /**
   * Makes the module call and applies the non-null check, throwing NullPointerException if the
   * client is null.
   */
  public static OkHttpClient provideOkHttp(AppModule instance,
      UserAgentInterceptor agentInterceptor, ProductFetchInterceptor productFetchInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttp(agentInterceptor, productFetchInterceptor));
  }
}
