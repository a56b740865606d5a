/*
 * Supplies ShoppingCartCounter instances for Dagger: create wraps a repository provider, and get
 * asks that provider for a repository and passes it to newInstance, which calls the constructor.
 */
package com.soltetor.scanner.features.start;

import com.soltetor.scanner.features.shoppingcart.ShoppingCartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingCartCounter_Factory implements Factory<ShoppingCartCounter> {
  private final Provider<ShoppingCartRepository> shoppingCartRepositoryProvider;

  public ShoppingCartCounter_Factory(
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider) {
    this.shoppingCartRepositoryProvider = shoppingCartRepositoryProvider;
  }

  @Override
  public ShoppingCartCounter get() {
    // Each call builds a new ShoppingCartCounter; whether the repository is shared between them
    // depends on the provider passed in.
    return newInstance(shoppingCartRepositoryProvider.get());
  }

  public static ShoppingCartCounter_Factory create(
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider) {
    return new ShoppingCartCounter_Factory(shoppingCartRepositoryProvider);
  }

  public static ShoppingCartCounter newInstance(ShoppingCartRepository shoppingCartRepository) {
    return new ShoppingCartCounter(shoppingCartRepository);
  }
}
