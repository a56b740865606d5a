/*
 * Turns SharedPreferences into ProductPreferences by passing the preferences from its provider to
 * AppModule.provideProductPreferences. The input has the same type that
 * AppModule_PreferencesFactory supplies. The factory holds no state beyond the module and that one
 * provider.
 */
package com.soltetor.scanner.di.app;

import android.content.SharedPreferences;

import com.soltetor.scanner.preferences.ProductPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideProductPreferencesFactory implements Factory<ProductPreferences> {
  private final AppModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppModule_ProvideProductPreferencesFactory(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ProductPreferences get() {
    // The SharedPreferences provider is resolved on every call, so a provider that returns new
    // objects gives each ProductPreferences its own.
    return provideProductPreferences(module, sharedPreferencesProvider.get());
  }

  public static AppModule_ProvideProductPreferencesFactory create(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppModule_ProvideProductPreferencesFactory(module, sharedPreferencesProvider);
  }

  /**
   * Wraps the module call in the non-null check, so a null ProductPreferences fails here with
   * NullPointerException.
   */
  public static ProductPreferences provideProductPreferences(AppModule instance,
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideProductPreferences(sharedPreferences));
  }
}
