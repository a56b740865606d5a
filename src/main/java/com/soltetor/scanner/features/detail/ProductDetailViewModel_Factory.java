/*
 * Builds ProductDetailViewModel instances from a product DAO and two use cases. get asks each
 * provider for a value on every call and hands the three values to newInstance, the only place the
 * constructor is invoked. create just stores the providers in a new factory.
 */
package com.soltetor.scanner.features.detail;

import com.soltetor.scanner.features.shoppingcart.UpdateProductOrderUseCase;
import com.soltetor.storage.dao.ProductDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailViewModel_Factory implements Factory<ProductDetailViewModel> {
  private final Provider<ProductDao> productDaoProvider;

  private final Provider<UpdateProductInfoUseCase> updateProductInfoUseCaseProvider;

  private final Provider<UpdateProductOrderUseCase> updateProductOrderUseCaseProvider;

  public ProductDetailViewModel_Factory(Provider<ProductDao> productDaoProvider,
      Provider<UpdateProductInfoUseCase> updateProductInfoUseCaseProvider,
      Provider<UpdateProductOrderUseCase> updateProductOrderUseCaseProvider) {
    this.productDaoProvider = productDaoProvider;
    this.updateProductInfoUseCaseProvider = updateProductInfoUseCaseProvider;
    this.updateProductOrderUseCaseProvider = updateProductOrderUseCaseProvider;
  }

  @Override
  public ProductDetailViewModel get() {
    // Providers are read in constructor-parameter order; if any provider throws, the exception
    // propagates and no view model is built.
    return newInstance(productDaoProvider.get(), updateProductInfoUseCaseProvider.get(), updateProductOrderUseCaseProvider.get());
  }

  public static ProductDetailViewModel_Factory create(Provider<ProductDao> productDaoProvider,
      Provider<UpdateProductInfoUseCase> updateProductInfoUseCaseProvider,
      Provider<UpdateProductOrderUseCase> updateProductOrderUseCaseProvider) {
    return new ProductDetailViewModel_Factory(productDaoProvider, updateProductInfoUseCaseProvider, updateProductOrderUseCaseProvider);
  }

  /**
   * Usable without providers, for example when a caller already holds all three dependencies.
   */
  public static ProductDetailViewModel newInstance(ProductDao productDao,
      UpdateProductInfoUseCase updateProductInfoUseCase,
      UpdateProductOrderUseCase updateProductOrderUseCase) {
    return new ProductDetailViewModel(productDao, updateProductInfoUseCase, updateProductOrderUseCase);
  }
}
