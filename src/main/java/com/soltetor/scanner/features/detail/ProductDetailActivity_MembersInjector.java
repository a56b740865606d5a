/*
 * Fills the injectable fields of a ProductDetailActivity from four providers. The constructor and
 * create only store the providers, so nothing is resolved until injectMembers runs. On each call,
 * injectMembers asks every provider for a value. It passes three of them to
 * BaseActivity_MembersInjector for the fields shared with the base activity, then sets the
 * shopping-cart counter itself through injectShoppingCartCounter.
 */
package com.soltetor.scanner.features.detail;

import com.soltetor.scanner.base.BaseActivity_MembersInjector;
import com.soltetor.scanner.di.viewmodel.ViewModelFactory;
import com.soltetor.scanner.features.start.ShoppingCartCounter;
import com.soltetor.scanner.networking.SoltetorTokenAuthenticator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ProductDetailActivity_MembersInjector implements MembersInjector<ProductDetailActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SoltetorTokenAuthenticator> oAuthAccountManagerProvider;

  private final Provider<ShoppingCartCounter> shoppingCartCounterProvider;

  public ProductDetailActivity_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SoltetorTokenAuthenticator> oAuthAccountManagerProvider,
      Provider<ShoppingCartCounter> shoppingCartCounterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.oAuthAccountManagerProvider = oAuthAccountManagerProvider;
    this.shoppingCartCounterProvider = shoppingCartCounterProvider;
  }

  public static MembersInjector<ProductDetailActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SoltetorTokenAuthenticator> oAuthAccountManagerProvider,
      Provider<ShoppingCartCounter> shoppingCartCounterProvider) {
    return new ProductDetailActivity_MembersInjector(viewModelFactoryProvider, androidInjectorProvider, oAuthAccountManagerProvider, shoppingCartCounterProvider);
  }

  @Override
  public void injectMembers(ProductDetailActivity instance) {
    // Base-class fields are filled before the subclass field, so by the time shoppingCartCounter
    // is set the activity already holds its view-model factory, Android injector and
    // authenticator.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectOAuthAccountManager(instance, oAuthAccountManagerProvider.get());
    injectShoppingCartCounter(instance, shoppingCartCounterProvider.get());
  }

  /**
   * Static so the assignment can be reused without an injector instance; it writes the field
   * directly, so shoppingCartCounter must stay visible to this class for the assignment to
   * compile.
   */
  public static void injectShoppingCartCounter(ProductDetailActivity instance,
      ShoppingCartCounter shoppingCartCounter) {
    instance.shoppingCartCounter = shoppingCartCounter;
  }
}
