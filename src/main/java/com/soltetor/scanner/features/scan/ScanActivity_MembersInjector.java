/*
 * Fills the injectable fields of a ScanActivity that already exists rather than constructing one.
 * injectMembers first hands the view model factory, the DispatchingAndroidInjector and the
 * SoltetorTokenAuthenticator to the static helpers of BaseActivity_MembersInjector, then sets the
 * activity's own shoppingCartCounter. Each of the four providers is asked for a value once per
 * injectMembers call. The instance keeps nothing but the final provider references.
 */
package com.soltetor.scanner.features.scan;

import com.soltetor.scanner.base.BaseActivity_MembersInjector;
import com.soltetor.scanner.di.viewmodel.ViewModelFactory;
import com.soltetor.scanner.features.start.ShoppingCartCounter;
import com.soltetor.scanner.networking.SoltetorTokenAuthenticator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ScanActivity_MembersInjector implements MembersInjector<ScanActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Despite its name, this provider yields a SoltetorTokenAuthenticator, which is passed on to the
   * base activity's oAuthAccountManager field.
   */
  private final Provider<SoltetorTokenAuthenticator> oAuthAccountManagerProvider;

  private final Provider<ShoppingCartCounter> shoppingCartCounterProvider;

  public ScanActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SoltetorTokenAuthenticator> oAuthAccountManagerProvider,
      Provider<ShoppingCartCounter> shoppingCartCounterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.oAuthAccountManagerProvider = oAuthAccountManagerProvider;
    this.shoppingCartCounterProvider = shoppingCartCounterProvider;
  }

  public static MembersInjector<ScanActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SoltetorTokenAuthenticator> oAuthAccountManagerProvider,
      Provider<ShoppingCartCounter> shoppingCartCounterProvider) {
    return new ScanActivity_MembersInjector(viewModelFactoryProvider, androidInjectorProvider, oAuthAccountManagerProvider, shoppingCartCounterProvider);
  }

  @Override
  public void injectMembers(ScanActivity instance) {
    // The fields declared in the base activity are set before the field declared in ScanActivity.
    // Every field is set before injectMembers returns, so code in the activity should only read
    // them after injection has run.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectOAuthAccountManager(instance, oAuthAccountManagerProvider.get());
    injectShoppingCartCounter(instance, shoppingCartCounterProvider.get());
  }

  /**
   * Static so that other injectors can set this one field without building a
   * ScanActivity_MembersInjector.
   */
  public static void injectShoppingCartCounter(ScanActivity instance,
      ShoppingCartCounter shoppingCartCounter) {
    // Writes the field directly, so shoppingCartCounter must stay visible within this package and
    // must not be made private.
    instance.shoppingCartCounter = shoppingCartCounter;
  }
}
