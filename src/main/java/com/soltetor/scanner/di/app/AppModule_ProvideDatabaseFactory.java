/*
 * Supplies the AppDatabase by passing the App instance from its provider to
 * AppModule.provideDatabase. It asks for App, the concrete application class, rather than
 * android.app.Application as the preferences factory does. An App binding must therefore exist for
 * this factory to be satisfied.
 */
package com.soltetor.scanner.di.app;

import com.soltetor.scanner.application.App;
import com.soltetor.storage.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDatabaseFactory implements Factory<AppDatabase> {
  private final AppModule module;

  private final Provider<App> appProvider;

  public AppModule_ProvideDatabaseFactory(AppModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AppDatabase get() {
    return provideDatabase(module, appProvider.get());
  }

  public static AppModule_ProvideDatabaseFactory create(AppModule module,
      Provider<App> appProvider) {
    return new AppModule_ProvideDatabaseFactory(module, appProvider);
  }

  /**
   * Throws NullPointerException if provideDatabase returns null.
   */
  public static AppDatabase provideDatabase(AppModule instance, App app) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(app));
  }
}
