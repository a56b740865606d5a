/*
 * Fills the injected fields of a MoreActivity. injectMembers resolves five providers in a fixed
 * order. The view model factory, Android injector and token authenticator go into fields owned by
 * the base activity through BaseActivity_MembersInjector. Then the two static helpers assign
 * userPreferences and productLoader on MoreActivity itself.
 */
package com.soltetor.scanner.features.more;

import com.soltetor.scanner.base.BaseActivity_MembersInjector;
import com.soltetor.scanner.di.viewmodel.ViewModelFactory;
import com.soltetor.scanner.features.start.ProductLoader;
import com.soltetor.scanner.networking.SoltetorTokenAuthenticator;
import com.soltetor.scanner.preferences.UserPreferences;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MoreActivity_MembersInjector implements MembersInjector<MoreActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SoltetorTokenAuthenticator> oAuthAccountManagerProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<ProductLoader> productLoaderProvider;

  public MoreActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SoltetorTokenAuthenticator> oAuthAccountManagerProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<ProductLoader> productLoaderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.oAuthAccountManagerProvider = oAuthAccountManagerProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.productLoaderProvider = productLoaderProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on injectMembers.
   */
  public static MembersInjector<MoreActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SoltetorTokenAuthenticator> oAuthAccountManagerProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<ProductLoader> productLoaderProvider) {
    return new MoreActivity_MembersInjector(viewModelFactoryProvider, androidInjectorProvider, oAuthAccountManagerProvider, userPreferencesProvider, productLoaderProvider);
  }

  @Override
  public void injectMembers(MoreActivity instance) {
    // Base activity fields are set first, so the inherited dependencies are already in place by
    // the time the MoreActivity fields are written. Each provider is asked once per injectMembers
    // call.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectOAuthAccountManager(instance, oAuthAccountManagerProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
    injectProductLoader(instance, productLoaderProvider.get());
  }

  /**
   * Writes the field directly, so MoreActivity.userPreferences must stay visible to this package.
   * A null value is stored as is.
   */
  public static void injectUserPreferences(MoreActivity instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  /**
   * Does the same direct field write for productLoader. It can be called on its own, without the
   * other dependencies.
   */
  public static void injectProductLoader(MoreActivity instance, ProductLoader productLoader) {
    instance.productLoader = productLoader;
  }
}
