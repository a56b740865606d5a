/*
 * Supplies FetchProductUseCase objects from a ProductDao provider: create wraps the provider, and
 * each get() call resolves the DAO at that moment and hands it to newInstance, which constructs a
 * new use case.
 */
package com.soltetor.scanner.features.scan;

import com.soltetor.storage.dao.ProductDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchProductUseCase_Factory implements Factory<FetchProductUseCase> {
  private final Provider<ProductDao> productDaoProvider;

  public FetchProductUseCase_Factory(Provider<ProductDao> productDaoProvider) {
    this.productDaoProvider = productDaoProvider;
  }

  @Override
  public FetchProductUseCase get() {
    return newInstance(productDaoProvider.get());
  }

  public static FetchProductUseCase_Factory create(Provider<ProductDao> productDaoProvider) {
    return new FetchProductUseCase_Factory(productDaoProvider);
  }

  public static FetchProductUseCase newInstance(ProductDao productDao) {
    return new FetchProductUseCase(productDao);
  }
}
