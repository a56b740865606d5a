/*
 * Creates PlaceOrderUseCase objects for Dagger by pairing an ApiService with a ProductDao. get()
 * fetches one of each from its providers on every call and passes them to newInstance. newInstance
 * forwards them to the constructor, API service first and then the DAO.
 */
package com.soltetor.scanner.features.shoppingcart;

import com.soltetor.scanner.networking.services.ApiService;
import com.soltetor.storage.dao.ProductDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaceOrderUseCase_Factory implements Factory<PlaceOrderUseCase> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ProductDao> productDaoProvider;

  public PlaceOrderUseCase_Factory(Provider<ApiService> apiServiceProvider,
      Provider<ProductDao> productDaoProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.productDaoProvider = productDaoProvider;
  }

  @Override
  public PlaceOrderUseCase get() {
    // The constructor stores the providers without checking them, so a null provider only fails
    // here, on the first get().
    return newInstance(apiServiceProvider.get(), productDaoProvider.get());
  }

  public static PlaceOrderUseCase_Factory create(
      Provider<ApiService> apiServiceProvider, Provider<ProductDao> productDaoProvider) {
    return new PlaceOrderUseCase_Factory(apiServiceProvider, productDaoProvider);
  }

  public static PlaceOrderUseCase newInstance(ApiService apiService, ProductDao productDao) {
    return new PlaceOrderUseCase(apiService, productDao);
  }
}
