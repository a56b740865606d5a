/*
 * Creates ProductLoadingJob.Daily instances by pairing a ProductLoader with UserPreferences. get()
 * reads both providers on every call and passes the results to newInstance, which runs the
 * constructor directly and needs no providers at all. Nothing is cached, so each get() returns a
 * new Daily job.
 */
package com.soltetor.scanner.job;

import com.soltetor.scanner.features.start.ProductLoader;
import com.soltetor.scanner.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductLoadingJob_Daily_Factory implements Factory<ProductLoadingJob.Daily> {
  private final Provider<ProductLoader> productLoaderProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public ProductLoadingJob_Daily_Factory(Provider<ProductLoader> productLoaderProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.productLoaderProvider = productLoaderProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public ProductLoadingJob.Daily get() {
    // Providers are read in constructor-argument order, loader first and then preferences. An
    // exception from the loader provider stops the preferences provider from being called.
    return newInstance(productLoaderProvider.get(), userPreferencesProvider.get());
  }

  public static ProductLoadingJob_Daily_Factory create(
      Provider<ProductLoader> productLoaderProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new ProductLoadingJob_Daily_Factory(productLoaderProvider, userPreferencesProvider);
  }

  public static ProductLoadingJob.Daily newInstance(ProductLoader productLoader,
      UserPreferences userPreferences) {
    return new ProductLoadingJob.Daily(productLoader, userPreferences);
  }
}
