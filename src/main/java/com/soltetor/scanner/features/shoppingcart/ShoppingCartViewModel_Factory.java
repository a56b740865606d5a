/*
 * Supplies ShoppingCartViewModel to Dagger from providers for the cart repository, the
 * order-update use case and the place-order use case. get() resolves each provider once, and
 * newInstance passes the results to the constructor in that order. create() and the public
 * constructor are equivalent ways to build the factory.
 */
package com.soltetor.scanner.features.shoppingcart;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingCartViewModel_Factory implements Factory<ShoppingCartViewModel> {
  private final Provider<ShoppingCartRepository> shoppingCartRepositoryProvider;

  private final Provider<UpdateProductOrderUseCase> updateProductOrderUseCaseProvider;

  private final Provider<PlaceOrderUseCase> placeOrderUseCaseProvider;

  public ShoppingCartViewModel_Factory(
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<UpdateProductOrderUseCase> updateProductOrderUseCaseProvider,
      Provider<PlaceOrderUseCase> placeOrderUseCaseProvider) {
    this.shoppingCartRepositoryProvider = shoppingCartRepositoryProvider;
    this.updateProductOrderUseCaseProvider = updateProductOrderUseCaseProvider;
    this.placeOrderUseCaseProvider = placeOrderUseCaseProvider;
  }

  @Override
  public ShoppingCartViewModel get() {
    // The three providers are read left to right on every call, so a new view model is built each
    // time. Any sharing of dependencies comes from how the providers are scoped.
    return newInstance(shoppingCartRepositoryProvider.get(), updateProductOrderUseCaseProvider.get(), placeOrderUseCaseProvider.get());
  }

  public static ShoppingCartViewModel_Factory create(
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<UpdateProductOrderUseCase> updateProductOrderUseCaseProvider,
      Provider<PlaceOrderUseCase> placeOrderUseCaseProvider) {
    return new ShoppingCartViewModel_Factory(shoppingCartRepositoryProvider, updateProductOrderUseCaseProvider, placeOrderUseCaseProvider);
  }

  public static ShoppingCartViewModel newInstance(
      ShoppingCartRepository shoppingCartRepository,
      UpdateProductOrderUseCase updateProductOrderUseCase, PlaceOrderUseCase placeOrderUseCase) {
    return new ShoppingCartViewModel(shoppingCartRepository, updateProductOrderUseCase, placeOrderUseCase);
  }
}
