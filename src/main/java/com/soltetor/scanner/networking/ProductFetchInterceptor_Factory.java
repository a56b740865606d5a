/*
 * Assembles ProductFetchInterceptor objects from product preferences and a token authenticator.
 * get() resolves the preferences provider before the authenticator provider and hands both results
 * to newInstance, which calls the constructor. create only wraps the two providers. Nothing is
 * cached, so every get() makes a new interceptor.
 */
package com.soltetor.scanner.networking;

import com.soltetor.scanner.preferences.ProductPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a ProductFetchInterceptor that holds a SoltetorTokenAuthenticator. Calling get() also
 * resolves that authenticator through its provider, which may in turn build its five dependencies.
 */
public final class ProductFetchInterceptor_Factory implements Factory<ProductFetchInterceptor> {
  private final Provider<ProductPreferences> productPreferencesProvider;

  private final Provider<SoltetorTokenAuthenticator> tokenAuthenticatorProvider;

  public ProductFetchInterceptor_Factory(
      Provider<ProductPreferences> productPreferencesProvider,
      Provider<SoltetorTokenAuthenticator> tokenAuthenticatorProvider) {
    this.productPreferencesProvider = productPreferencesProvider;
    this.tokenAuthenticatorProvider = tokenAuthenticatorProvider;
  }

  @Override
  public ProductFetchInterceptor get() {
    // Left-to-right evaluation means the preferences provider runs first. If it throws, the
    // authenticator is never resolved.
    return newInstance(productPreferencesProvider.get(), tokenAuthenticatorProvider.get());
  }

  public static ProductFetchInterceptor_Factory create(
      Provider<ProductPreferences> productPreferencesProvider,
      Provider<SoltetorTokenAuthenticator> tokenAuthenticatorProvider) {
    return new ProductFetchInterceptor_Factory(productPreferencesProvider, tokenAuthenticatorProvider);
  }

  public static ProductFetchInterceptor newInstance(ProductPreferences productPreferences,
      SoltetorTokenAuthenticator tokenAuthenticator) {
    // Code that builds the interceptor outside the graph must supply both objects itself. No null
    // checks happen here.
    return new ProductFetchInterceptor(productPreferences, tokenAuthenticator);
  }
}
