/*
 * Creates UpdateProductInfoUseCase objects around a ProductDao: get asks the provider for the DAO
 * on each call and forwards it to newInstance, while create only stores the provider.
 */
package com.soltetor.scanner.features.detail;

import com.soltetor.storage.dao.ProductDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateProductInfoUseCase_Factory implements Factory<UpdateProductInfoUseCase> {
  private final Provider<ProductDao> productDaoProvider;

  public UpdateProductInfoUseCase_Factory(Provider<ProductDao> productDaoProvider) {
    this.productDaoProvider = productDaoProvider;
  }

  @Override
  public UpdateProductInfoUseCase get() {
    return newInstance(productDaoProvider.get());
  }

  public static UpdateProductInfoUseCase_Factory create(Provider<ProductDao> productDaoProvider) {
    return new UpdateProductInfoUseCase_Factory(productDaoProvider);
  }

  /**
   * Takes the DAO directly, so a caller that already holds one can skip the provider.
   */
  public static UpdateProductInfoUseCase newInstance(ProductDao productDao) {
    return new UpdateProductInfoUseCase(productDao);
  }
}
