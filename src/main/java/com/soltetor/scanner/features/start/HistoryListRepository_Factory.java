/*
 * Builds HistoryListRepository instances for Dagger from one ProductDao provider, which is stored
 * at construction and first read inside get().
 */
package com.soltetor.scanner.features.start;

import com.soltetor.storage.dao.ProductDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A creator is used to invoke {@link HistoryListRepository#HistoryListRepository} with the dependencies described by
 * its constructor.
 */
public final class HistoryListRepository_Factory implements Factory<HistoryListRepository> {
  private final Provider<ProductDao> productDaoProvider;

  public HistoryListRepository_Factory(Provider<ProductDao> productDaoProvider) {
    this.productDaoProvider = productDaoProvider;
  }

  @Override
  public HistoryListRepository get() {
    // The DAO is resolved on each call, so every get() builds a new repository around whatever
    // instance the provider returns at that moment.
    return newInstance(productDaoProvider.get());
  }

  public static HistoryListRepository_Factory create(Provider<ProductDao> productDaoProvider) {
    return new HistoryListRepository_Factory(productDaoProvider);
  }

  public static HistoryListRepository newInstance(ProductDao productDao) {
    return new HistoryListRepository(productDao);
  }
}
