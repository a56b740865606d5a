/*
 * Builds UpdateProductOrderUseCase objects for Dagger from a ProductDao provider. get() reads the
 * provider on each call, and newInstance hands the DAO to the constructor, the only constructor
 * call here.
 */
package com.soltetor.scanner.features.shoppingcart;

import com.soltetor.storage.dao.ProductDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateProductOrderUseCase_Factory implements Factory<UpdateProductOrderUseCase> {
  private final Provider<ProductDao> productDaoProvider;

  public UpdateProductOrderUseCase_Factory(Provider<ProductDao> productDaoProvider) {
    this.productDaoProvider = productDaoProvider;
  }

  @Override
  public UpdateProductOrderUseCase get() {
    return newInstance(productDaoProvider.get());
  }

  public static UpdateProductOrderUseCase_Factory create(Provider<ProductDao> productDaoProvider) {
    return new UpdateProductOrderUseCase_Factory(productDaoProvider);
  }

  /**
   * Can be used without Dagger when a ProductDao is already at hand.
   */
  public static UpdateProductOrderUseCase newInstance(ProductDao productDao) {
    return new UpdateProductOrderUseCase(productDao);
  }
}
