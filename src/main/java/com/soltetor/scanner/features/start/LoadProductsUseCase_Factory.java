/*
 * Supplies LoadProductsUseCase instances to Dagger from three providers: the API service, the
 * product DAO and the user preferences. create() wraps the providers in a factory, and get()
 * resolves all three and passes them to newInstance, which calls the constructor directly.
 */
package com.soltetor.scanner.features.start;

import com.soltetor.scanner.networking.services.ApiService;
import com.soltetor.scanner.preferences.UserPreferences;
import com.soltetor.storage.dao.ProductDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadProductsUseCase_Factory implements Factory<LoadProductsUseCase> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ProductDao> productDaoProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public LoadProductsUseCase_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<ProductDao> productDaoProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.productDaoProvider = productDaoProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public LoadProductsUseCase get() {
    // The providers are resolved in constructor-argument order on every call, so each get() yields
    // a new use case built from whatever the providers hand out at that moment.
    return newInstance(apiServiceProvider.get(), productDaoProvider.get(), userPreferencesProvider.get());
  }

  public static LoadProductsUseCase_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<ProductDao> productDaoProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new LoadProductsUseCase_Factory(apiServiceProvider, productDaoProvider, userPreferencesProvider);
  }

  /**
   * Needs no providers, so a use case can be built from ready-made collaborators, for example in a
   * test.
   */
  public static LoadProductsUseCase newInstance(ApiService apiService, ProductDao productDao,
      UserPreferences userPreferences) {
    return new LoadProductsUseCase(apiService, productDao, userPreferences);
  }
}
