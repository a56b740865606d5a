/*
 * Supplies SoltetorTokenAuthenticator by resolving three providers and forwarding them to
 * AppModule.provideTokenAuthenticator through the static helper, which adds the non-null check.
 * Building one therefore needs an Application, a SharedPreferences and a ProductDao binding. The
 * providers are only resolved when get() is called, not when the factory is created.
 */
package com.soltetor.scanner.di.app;

import android.app.Application;
import android.content.SharedPreferences;

import com.soltetor.scanner.networking.SoltetorTokenAuthenticator;
import com.soltetor.storage.dao.ProductDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds SoltetorTokenAuthenticator from the application, shared preferences and the product
 * DAO. The Application is handed over under the name context.
 */
public final class AppModule_ProvideTokenAuthenticatorFactory implements Factory<SoltetorTokenAuthenticator> {
  private final AppModule module;

  /**
   * Typed as Application, so it resolves against the same binding that the preferences factory
   * uses, not the App binding that the database factory asks for.
   */
  private final Provider<Application> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ProductDao> productDaoProvider;

  public AppModule_ProvideTokenAuthenticatorFactory(AppModule module,
      Provider<Application> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ProductDao> productDaoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.productDaoProvider = productDaoProvider;
  }

  @Override
  public SoltetorTokenAuthenticator get() {
    // The three values are resolved in the order context, preferences, DAO and passed by position
    // to the module method.
    return provideTokenAuthenticator(module, contextProvider.get(), sharedPreferencesProvider.get(), productDaoProvider.get());
  }

  public static AppModule_ProvideTokenAuthenticatorFactory create(AppModule module,
      Provider<Application> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ProductDao> productDaoProvider) {
    return new AppModule_ProvideTokenAuthenticatorFactory(module, contextProvider, sharedPreferencesProvider, productDaoProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static SoltetorTokenAuthenticator provideTokenAuthenticator(AppModule instance,
      Application context, SharedPreferences sharedPreferences, ProductDao productDao) {
    return Preconditions.checkNotNullFromProvides(instance.provideTokenAuthenticator(context, sharedPreferences, productDao));
  }
}
