/*
 * Builds SearchRepository instances for Dagger from a ProductDao provider. get() asks the provider
 * for a DAO on each call and passes it to newInstance, the only place here that calls the
 * constructor.
 */
package com.soltetor.scanner.features.search;

import com.soltetor.storage.dao.ProductDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRepository_Factory implements Factory<SearchRepository> {
  private final Provider<ProductDao> productDaoProvider;

  public SearchRepository_Factory(Provider<ProductDao> productDaoProvider) {
    this.productDaoProvider = productDaoProvider;
  }

  @Override
  public SearchRepository get() {
    return newInstance(productDaoProvider.get());
  }

  public static SearchRepository_Factory create(Provider<ProductDao> productDaoProvider) {
    return new SearchRepository_Factory(productDaoProvider);
  }

  /**
   * Because it is static, a caller that already holds a ProductDao can build a repository without
   * a Provider.
   */
  public static SearchRepository newInstance(ProductDao productDao) {
    return new SearchRepository(productDao);
  }
}
