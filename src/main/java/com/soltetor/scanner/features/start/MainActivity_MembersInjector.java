/*
 * Fills the injected fields of an already created MainActivity. injectMembers first passes the
 * three fields declared by the base activity type to BaseActivity_MembersInjector, then sets the
 * activity's own shopping-cart counter and environment repository through the two static inject
 * methods. The five providers are held from construction, and each is resolved once per
 * injectMembers call.
 */
package com.soltetor.scanner.features.start;

import com.soltetor.scanner.base.BaseActivity_MembersInjector;
import com.soltetor.scanner.di.viewmodel.ViewModelFactory;
import com.soltetor.scanner.misc.classes.EnvironmentRepo;
import com.soltetor.scanner.networking.SoltetorTokenAuthenticator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Despite its name, this provider yields a SoltetorTokenAuthenticator, which is handed to the
   * base type's OAuth account manager injector.
   */
  private final Provider<SoltetorTokenAuthenticator> oAuthAccountManagerProvider;

  private final Provider<ShoppingCartCounter> shoppingCartCounterProvider;

  private final Provider<EnvironmentRepo> environmentRepoProvider;

  public MainActivity_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SoltetorTokenAuthenticator> oAuthAccountManagerProvider,
      Provider<ShoppingCartCounter> shoppingCartCounterProvider,
      Provider<EnvironmentRepo> environmentRepoProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.oAuthAccountManagerProvider = oAuthAccountManagerProvider;
    this.shoppingCartCounterProvider = shoppingCartCounterProvider;
    this.environmentRepoProvider = environmentRepoProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SoltetorTokenAuthenticator> oAuthAccountManagerProvider,
      Provider<ShoppingCartCounter> shoppingCartCounterProvider,
      Provider<EnvironmentRepo> environmentRepoProvider) {
    return new MainActivity_MembersInjector(viewModelFactoryProvider, androidInjectorProvider, oAuthAccountManagerProvider, shoppingCartCounterProvider, environmentRepoProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Base-type fields are set before the MainActivity-specific ones, so the inherited members are
    // already assigned when the subclass fields are filled.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectOAuthAccountManager(instance, oAuthAccountManagerProvider.get());
    injectShoppingCartCounter(instance, shoppingCartCounterProvider.get());
    injectEnvironmentRepo(instance, environmentRepoProvider.get());
  }

  public static void injectShoppingCartCounter(MainActivity instance,
      ShoppingCartCounter shoppingCartCounter) {
    // The field is assigned directly, so shoppingCartCounter cannot be private in MainActivity;
    // the same holds for environmentRepo below.
    instance.shoppingCartCounter = shoppingCartCounter;
  }

  public static void injectEnvironmentRepo(MainActivity instance, EnvironmentRepo environmentRepo) {
    instance.environmentRepo = environmentRepo;
  }
}
