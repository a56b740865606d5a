/*
 * Builds UserPreferencesImplementation objects around a SharedPreferences instance. Each get()
 * fetches SharedPreferences from the provider again and passes it to newInstance, which always
 * constructs a new wrapper. Two wrappers see the same data only if the provider hands out the same
 * store.
 */
package com.soltetor.scanner.preferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPreferencesImplementation_Factory implements Factory<UserPreferencesImplementation> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public UserPreferencesImplementation_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UserPreferencesImplementation get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static UserPreferencesImplementation_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new UserPreferencesImplementation_Factory(sharedPreferencesProvider);
  }

  /**
   * Calls the constructor directly, so any SharedPreferences can be supplied without a provider.
   */
  public static UserPreferencesImplementation newInstance(
      SharedPreferences sharedPreferences) {
    return new UserPreferencesImplementation(sharedPreferences);
  }
}
