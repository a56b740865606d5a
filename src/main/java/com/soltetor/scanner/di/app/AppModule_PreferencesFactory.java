/*
 * Supplies SharedPreferences by passing the Application from its provider into
 * AppModule.preferences(app). The static preferences method holds the module call and the null
 * check, so it can be used without building a factory. get() only resolves the Application first.
 */
package com.soltetor.scanner.di.app;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_PreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_PreferencesFactory(AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {
    return preferences(module, appProvider.get());
  }

  public static AppModule_PreferencesFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_PreferencesFactory(module, appProvider);
  }

  /**
   * Fails with NullPointerException if the module returns null.
   */
  public static SharedPreferences preferences(AppModule instance, Application app) {
    return Preconditions.checkNotNullFromProvides(instance.preferences(app));
  }
}
