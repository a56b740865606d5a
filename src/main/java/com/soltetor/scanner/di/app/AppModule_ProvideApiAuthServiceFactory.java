/*
 * Builds the ApiAuthService from three bindings: an OkHttpClient, a set of converter factories and
 * a set of call adapter factories. get() resolves the three providers and forwards them to
 * AppModule.provideApiAuthService. The two set types are the ones AppModule_ConvertersFactory and
 * AppModule_CallAdaptersFactory produce, and the client type is the one
 * AppModule_ProvideOkHttpFactory produces.
 */
package com.soltetor.scanner.di.app;

import com.soltetor.auth.login.ApiAuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;

public final class AppModule_ProvideApiAuthServiceFactory implements Factory<ApiAuthService> {
  private final AppModule module;

  private final Provider<OkHttpClient> okHttpProvider;

  private final Provider<Set<Converter.Factory>> convertersProvider;

  private final Provider<Set<CallAdapter.Factory>> callAdaptersProvider;

  public AppModule_ProvideApiAuthServiceFactory(AppModule module,
      Provider<OkHttpClient> okHttpProvider, Provider<Set<Converter.Factory>> convertersProvider,
      Provider<Set<CallAdapter.Factory>> callAdaptersProvider) {
    this.module = module;
    this.okHttpProvider = okHttpProvider;
    this.convertersProvider = convertersProvider;
    this.callAdaptersProvider = callAdaptersProvider;
  }

  @Override
  public ApiAuthService get() {
    // Arguments are fetched in the order OkHttp, converters, call adapters. If any provider
    // throws, the module method never runs.
    return provideApiAuthService(module, okHttpProvider.get(), convertersProvider.get(), callAdaptersProvider.get());
  }

  public static AppModule_ProvideApiAuthServiceFactory create(AppModule module,
      Provider<OkHttpClient> okHttpProvider, Provider<Set<Converter.Factory>> convertersProvider,
      Provider<Set<CallAdapter.Factory>> callAdaptersProvider) {
    return new AppModule_ProvideApiAuthServiceFactory(module, okHttpProvider, convertersProvider, callAdaptersProvider);
  }

  /**
   * Makes the module call and applies the non-null check. get() goes through here, so both entry
   * points behave the same.
   */
  public static ApiAuthService provideApiAuthService(AppModule instance, OkHttpClient okHttp,
      Set<Converter.Factory> converters, Set<CallAdapter.Factory> callAdapters) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiAuthService(okHttp, converters, callAdapters));
  }
}
