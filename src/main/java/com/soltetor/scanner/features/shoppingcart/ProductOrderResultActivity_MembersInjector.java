/*
 * Fills the injectable fields of ProductOrderResultActivity. injectMembers pulls one value from
 * each of five providers and writes them in a fixed order. The three base-activity fields (view
 * model factory, Android injector, and the authenticator stored as oAuthAccountManager) are set
 * through BaseActivity_MembersInjector. The activity's own placeOrderUseCase and
 * shoppingCartRepository are then set through the static helpers below, which assign the fields
 * directly, so those fields cannot be private.
 */
package com.soltetor.scanner.features.shoppingcart;

import com.soltetor.scanner.base.BaseActivity_MembersInjector;
import com.soltetor.scanner.di.viewmodel.ViewModelFactory;
import com.soltetor.scanner.networking.SoltetorTokenAuthenticator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ProductOrderResultActivity_MembersInjector implements MembersInjector<ProductOrderResultActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Supplies a SoltetorTokenAuthenticator for the base-activity field oAuthAccountManager.
   */
  private final Provider<SoltetorTokenAuthenticator> oAuthAccountManagerProvider;

  private final Provider<PlaceOrderUseCase> placeOrderUseCaseProvider;

  private final Provider<ShoppingCartRepository> shoppingCartRepositoryProvider;

  public ProductOrderResultActivity_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SoltetorTokenAuthenticator> oAuthAccountManagerProvider,
      Provider<PlaceOrderUseCase> placeOrderUseCaseProvider,
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.oAuthAccountManagerProvider = oAuthAccountManagerProvider;
    this.placeOrderUseCaseProvider = placeOrderUseCaseProvider;
    this.shoppingCartRepositoryProvider = shoppingCartRepositoryProvider;
  }

  public static MembersInjector<ProductOrderResultActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SoltetorTokenAuthenticator> oAuthAccountManagerProvider,
      Provider<PlaceOrderUseCase> placeOrderUseCaseProvider,
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider) {
    return new ProductOrderResultActivity_MembersInjector(viewModelFactoryProvider, androidInjectorProvider, oAuthAccountManagerProvider, placeOrderUseCaseProvider, shoppingCartRepositoryProvider);
  }

  @Override
  public void injectMembers(ProductOrderResultActivity instance) {
    // Base-activity fields are written first, then the two subclass fields. Each provider is
    // queried exactly once per injection.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectOAuthAccountManager(instance, oAuthAccountManagerProvider.get());
    injectPlaceOrderUseCase(instance, placeOrderUseCaseProvider.get());
    injectShoppingCartRepository(instance, shoppingCartRepositoryProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so a null argument leaves the activity without
   * a use case.
   */
  public static void injectPlaceOrderUseCase(ProductOrderResultActivity instance,
      PlaceOrderUseCase placeOrderUseCase) {
    instance.placeOrderUseCase = placeOrderUseCase;
  }

  /**
   * Same direct assignment as above, for the cart repository field.
   */
  public static void injectShoppingCartRepository(ProductOrderResultActivity instance,
      ShoppingCartRepository shoppingCartRepository) {
    instance.shoppingCartRepository = shoppingCartRepository;
  }
}
