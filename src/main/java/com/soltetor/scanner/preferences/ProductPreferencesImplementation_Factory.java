/*
 * Builds ProductPreferencesImplementation objects around a SharedPreferences instance. Every get()
 * asks the provider for SharedPreferences and constructs a fresh wrapper through newInstance.
 * Whether separate wrappers share one underlying store depends on what the provider returns.
 */
package com.soltetor.scanner.preferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductPreferencesImplementation_Factory implements Factory<ProductPreferencesImplementation> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ProductPreferencesImplementation_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ProductPreferencesImplementation get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static ProductPreferencesImplementation_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ProductPreferencesImplementation_Factory(sharedPreferencesProvider);
  }

  /**
   * Lets code outside the graph build the wrapper from any SharedPreferences it already holds.
   */
  public static ProductPreferencesImplementation newInstance(
      SharedPreferences sharedPreferences) {
    return new ProductPreferencesImplementation(sharedPreferences);
  }
}
