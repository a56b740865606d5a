/*
 * Injects a TutorialActivity's dependencies after the activity already exists, taking each one
 * from a Provider stored at construction. injectMembers first fills the three members shared
 * through BaseActivity_MembersInjector (view model factory, Android injector, OAuth account
 * manager) and then sets the activity's own userPreferences field. Each call asks every provider
 * again, so whether the activity gets a shared or a fresh object depends on the provider, not on
 * this class. The static injectUserPreferences sets that one field without a full injection pass.
 */
package com.soltetor.scanner.features.tutorial;

import com.soltetor.scanner.base.BaseActivity_MembersInjector;
import com.soltetor.scanner.di.viewmodel.ViewModelFactory;
import com.soltetor.scanner.networking.SoltetorTokenAuthenticator;
import com.soltetor.scanner.preferences.UserPreferences;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TutorialActivity_MembersInjector implements MembersInjector<TutorialActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SoltetorTokenAuthenticator> oAuthAccountManagerProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public TutorialActivity_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SoltetorTokenAuthenticator> oAuthAccountManagerProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.oAuthAccountManagerProvider = oAuthAccountManagerProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<TutorialActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SoltetorTokenAuthenticator> oAuthAccountManagerProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new TutorialActivity_MembersInjector(
        viewModelFactoryProvider,
        androidInjectorProvider,
        oAuthAccountManagerProvider,
        userPreferencesProvider);
  }

  @Override
  public void injectMembers(TutorialActivity instance) {
    // Base-class members are set before the subclass field. If any provider's get() throws, the
    // members after it stay unset.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectOAuthAccountManager(instance, oAuthAccountManagerProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(TutorialActivity instance,
      UserPreferences userPreferences) {
    // Direct field assignment requires userPreferences to stay non-private on TutorialActivity.
    // Nothing here checks for null, so a null argument is stored as given.
    instance.userPreferences = userPreferences;
  }
}
