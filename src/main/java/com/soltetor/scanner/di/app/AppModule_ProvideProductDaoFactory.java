package com.soltetor.scanner.di.app;

import com.soltetor.storage.AppDatabase;
import com.soltetor.storage.dao.ProductDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Unscoped: each get() asks the module again, always over the database the provider returns.
 */
public final class AppModule_ProvideProductDaoFactory implements Factory<ProductDao> {
  private final AppModule module;

  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideProductDaoFactory(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ProductDao get() {
    return provideProductDao(module, databaseProvider.get());
  }

  public static AppModule_ProvideProductDaoFactory create(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideProductDaoFactory(module, databaseProvider);
  }

  /**
   * A null DAO returned by the module throws NullPointerException here.
   */
  public static ProductDao provideProductDao(AppModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideProductDao(database));
  }
}
