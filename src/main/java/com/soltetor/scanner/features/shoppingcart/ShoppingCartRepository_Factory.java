/*
 * Produces ShoppingCartRepository instances for Dagger from a ProductDao provider. get() takes a
 * DAO from the provider on each call, and newInstance forwards it to the constructor.
 */
package com.soltetor.scanner.features.shoppingcart;

import com.soltetor.storage.dao.ProductDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingCartRepository_Factory implements Factory<ShoppingCartRepository> {
  private final Provider<ProductDao> productDaoProvider;

  public ShoppingCartRepository_Factory(Provider<ProductDao> productDaoProvider) {
    this.productDaoProvider = productDaoProvider;
  }

  @Override
  public ShoppingCartRepository get() {
    // Nothing is cached here, so every get() call returns a new repository.
    return newInstance(productDaoProvider.get());
  }

  public static ShoppingCartRepository_Factory create(Provider<ProductDao> productDaoProvider) {
    return new ShoppingCartRepository_Factory(productDaoProvider);
  }

  public static ShoppingCartRepository newInstance(ProductDao productDao) {
    return new ShoppingCartRepository(productDao);
  }
}
