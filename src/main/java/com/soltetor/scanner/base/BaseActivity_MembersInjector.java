/*
 * Sets three fields on a BaseActivity, each read from its own provider: the view model factory,
 * the dispatching Android injector and the token authenticator. Unlike App, the Android injector
 * field is declared on BaseActivity itself, so a local static setter assigns it. The constructor
 * and create take the providers in the same order, so callers must pass them in that order.
 */
package com.soltetor.scanner.base;

import com.soltetor.scanner.di.viewmodel.ViewModelFactory;
import com.soltetor.scanner.networking.SoltetorTokenAuthenticator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
  private final Provider<SoltetorTokenAuthenticator> oAuthAccountManagerProvider;

  public BaseActivity_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SoltetorTokenAuthenticator> oAuthAccountManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.oAuthAccountManagerProvider = oAuthAccountManagerProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SoltetorTokenAuthenticator> oAuthAccountManagerProvider) {
    return new BaseActivity_MembersInjector(viewModelFactoryProvider, androidInjectorProvider, oAuthAccountManagerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Fields are filled in constructor order, with one provider call per field per injection.
    // Whether two activities share an object depends only on each provider's scope.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectOAuthAccountManager(instance, oAuthAccountManagerProvider.get());
  }

  /**
   * Each setter assigns its field directly, with no null check. A null returned by a provider is
   * stored as it is, so these fields must not be private.
   */
  public static void injectViewModelFactory(BaseActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAndroidInjector(BaseActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectOAuthAccountManager(BaseActivity instance,
      SoltetorTokenAuthenticator oAuthAccountManager) {
    instance.oAuthAccountManager = oAuthAccountManager;
  }
}
