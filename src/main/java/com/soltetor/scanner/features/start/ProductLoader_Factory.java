/*
 * Supplies ProductLoader instances for Dagger, each built around a LoadProductsUseCase taken from
 * the stored provider.
 */
package com.soltetor.scanner.features.start;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A creator is used to invoke {@link ProductLoader#ProductLoader} with the dependencies described by
 * its constructor.
 */
public final class ProductLoader_Factory implements Factory<ProductLoader> {
  private final Provider<LoadProductsUseCase> loadProductsUseCaseProvider;

  public ProductLoader_Factory(Provider<LoadProductsUseCase> loadProductsUseCaseProvider) {
    this.loadProductsUseCaseProvider = loadProductsUseCaseProvider;
  }

  @Override
  public ProductLoader get() {
    // The use case is resolved on every call, so each new ProductLoader gets whatever instance the
    // provider returns at that time, new or shared depending on its binding.
    return newInstance(loadProductsUseCaseProvider.get());
  }

  public static ProductLoader_Factory create(
      Provider<LoadProductsUseCase> loadProductsUseCaseProvider) {
    return new ProductLoader_Factory(loadProductsUseCaseProvider);
  }

  public static ProductLoader newInstance(LoadProductsUseCase loadProductsUseCase) {
    return new ProductLoader(loadProductsUseCase);
  }
}
