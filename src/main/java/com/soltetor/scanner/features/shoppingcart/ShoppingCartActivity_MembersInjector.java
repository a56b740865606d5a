/*
 * Performs field injection on ShoppingCartActivity. injectMembers resolves four providers and
 * first writes the three base-activity fields through BaseActivity_MembersInjector. It then sets
 * the activity's own authenticator field through injectSoltetorTokenAuthenticator. The injector is
 * built with the constructor or create(), and nothing is written until injectMembers is called
 * with an activity.
 */
package com.soltetor.scanner.features.shoppingcart;

import com.soltetor.scanner.base.BaseActivity_MembersInjector;
import com.soltetor.scanner.di.viewmodel.ViewModelFactory;
import com.soltetor.scanner.networking.SoltetorTokenAuthenticator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Injects ShoppingCartActivity. It takes two SoltetorTokenAuthenticator providers: one feeds the
 * base-activity field oAuthAccountManager, the other feeds the activity's own
 * soltetorTokenAuthenticator field.
 */
public final class ShoppingCartActivity_MembersInjector implements MembersInjector<ShoppingCartActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SoltetorTokenAuthenticator> oAuthAccountManagerProvider;

  /**
   * Kept apart from oAuthAccountManagerProvider. Whether both providers yield the same
   * authenticator object depends on how they are bound, not on this class.
   */
  private final Provider<SoltetorTokenAuthenticator> soltetorTokenAuthenticatorProvider;

  public ShoppingCartActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SoltetorTokenAuthenticator> oAuthAccountManagerProvider,
      Provider<SoltetorTokenAuthenticator> soltetorTokenAuthenticatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.oAuthAccountManagerProvider = oAuthAccountManagerProvider;
    this.soltetorTokenAuthenticatorProvider = soltetorTokenAuthenticatorProvider;
  }

  public static MembersInjector<ShoppingCartActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SoltetorTokenAuthenticator> oAuthAccountManagerProvider,
      Provider<SoltetorTokenAuthenticator> soltetorTokenAuthenticatorProvider) {
    return new ShoppingCartActivity_MembersInjector(viewModelFactoryProvider, androidInjectorProvider, oAuthAccountManagerProvider, soltetorTokenAuthenticatorProvider);
  }

  @Override
  public void injectMembers(ShoppingCartActivity instance) {
    // Order: view model factory, Android injector, base authenticator, then the subclass
    // authenticator. Each get() happens once per injectMembers call.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectOAuthAccountManager(instance, oAuthAccountManagerProvider.get());
    injectSoltetorTokenAuthenticator(instance, soltetorTokenAuthenticatorProvider.get());
  }

  /**
   * Public and static, so the field can be set without a provider. Because it assigns the field
   * directly, the field cannot be private.
   */
  public static void injectSoltetorTokenAuthenticator(ShoppingCartActivity instance,
      SoltetorTokenAuthenticator soltetorTokenAuthenticator) {
    instance.soltetorTokenAuthenticator = soltetorTokenAuthenticator;
  }
}
