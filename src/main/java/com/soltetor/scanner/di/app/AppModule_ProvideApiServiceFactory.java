/*
 * Builds ApiService from six inputs: an OkHttpClient, a Moshi instance, the converter and call
 * adapter factory sets, a request auth interceptor and a retrying authenticator. get() resolves
 * every provider on each call, in constructor order, and forwards the values to
 * AppModule.provideApiService, and the static helper applies the non-null check. Unlike the
 * ApiAuthService binding, this one also takes the interceptor and the authenticator. It therefore
 * depends on both auth components being bound, while the auth service binding needs neither.
 */
package com.soltetor.scanner.di.app;

import com.elvoria.auth.okhttp.RequestAuthInterceptor;
import com.elvoria.auth.okhttp.RequestRetryAuthenticator;
import com.soltetor.scanner.networking.services.ApiService;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;

public final class AppModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final AppModule module;

  private final Provider<OkHttpClient> okHttpProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<Set<Converter.Factory>> convertersProvider;

  private final Provider<Set<CallAdapter.Factory>> callAdaptersProvider;

  /**
   * The interceptor and authenticator providers are resolved only inside get(), so creating this
   * factory does not build them.
   */
  private final Provider<RequestAuthInterceptor> authInterceptorProvider;

  private final Provider<RequestRetryAuthenticator> authenticatorProvider;

  public AppModule_ProvideApiServiceFactory(AppModule module, Provider<OkHttpClient> okHttpProvider,
      Provider<Moshi> moshiProvider, Provider<Set<Converter.Factory>> convertersProvider,
      Provider<Set<CallAdapter.Factory>> callAdaptersProvider,
      Provider<RequestAuthInterceptor> authInterceptorProvider,
      Provider<RequestRetryAuthenticator> authenticatorProvider) {
    this.module = module;
    this.okHttpProvider = okHttpProvider;
    this.moshiProvider = moshiProvider;
    this.convertersProvider = convertersProvider;
    this.callAdaptersProvider = callAdaptersProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public ApiService get() {
    // Values are passed by position. Each provider must therefore line up with the matching
    // parameter of provideApiService.
    return provideApiService(module, okHttpProvider.get(), moshiProvider.get(), convertersProvider.get(), callAdaptersProvider.get(), authInterceptorProvider.get(), authenticatorProvider.get());
  }

  public static AppModule_ProvideApiServiceFactory create(AppModule module,
      Provider<OkHttpClient> okHttpProvider, Provider<Moshi> moshiProvider,
      Provider<Set<Converter.Factory>> convertersProvider,
      Provider<Set<CallAdapter.Factory>> callAdaptersProvider,
      Provider<RequestAuthInterceptor> authInterceptorProvider,
      Provider<RequestRetryAuthenticator> authenticatorProvider) {
    return new AppModule_ProvideApiServiceFactory(module, okHttpProvider, moshiProvider, convertersProvider, callAdaptersProvider, authInterceptorProvider, authenticatorProvider);
  }

  /**
   * A null result from the module raises NullPointerException here.
   */
  public static ApiService provideApiService(AppModule instance, OkHttpClient okHttp, Moshi moshi,
      Set<Converter.Factory> converters, Set<CallAdapter.Factory> callAdapters,
      RequestAuthInterceptor authInterceptor, RequestRetryAuthenticator authenticator) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(okHttp, moshi, converters, callAdapters, authInterceptor, authenticator));
  }
}
