/*
 * Supplies SearchViewModel to Dagger from four providers: the search repository, user preferences,
 * and the order-update and product-info-update use cases. create() wraps the providers in a new
 * factory. get() pulls one value from each provider on every call and hands them to newInstance,
 * which passes them to the constructor in that same order.
 */
package com.soltetor.scanner.features.search;

import com.soltetor.scanner.features.detail.UpdateProductInfoUseCase;
import com.soltetor.scanner.features.shoppingcart.UpdateProductOrderUseCase;
import com.soltetor.scanner.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<UpdateProductOrderUseCase> updateProductOrderUseCaseProvider;

  private final Provider<UpdateProductInfoUseCase> updateProductInfoUseCaseProvider;

  public SearchViewModel_Factory(Provider<SearchRepository> searchRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<UpdateProductOrderUseCase> updateProductOrderUseCaseProvider,
      Provider<UpdateProductInfoUseCase> updateProductInfoUseCaseProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.updateProductOrderUseCaseProvider = updateProductOrderUseCaseProvider;
    this.updateProductInfoUseCaseProvider = updateProductInfoUseCaseProvider;
  }

  @Override
  public SearchViewModel get() {
    // All four providers are resolved again on every call, so each call builds a new view model.
    // Whether the dependencies are shared between view models depends on how those providers are
    // scoped, not on this factory.
    return newInstance(searchRepositoryProvider.get(), userPreferencesProvider.get(), updateProductOrderUseCaseProvider.get(), updateProductInfoUseCaseProvider.get());
  }

  public static SearchViewModel_Factory create(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<UpdateProductOrderUseCase> updateProductOrderUseCaseProvider,
      Provider<UpdateProductInfoUseCase> updateProductInfoUseCaseProvider) {
    return new SearchViewModel_Factory(searchRepositoryProvider, userPreferencesProvider, updateProductOrderUseCaseProvider, updateProductInfoUseCaseProvider);
  }

  /**
   * Being static, this lets callers that already hold the four dependencies build a view model
   * without Provider wrappers. The argument order must match the SearchViewModel constructor.
   */
  public static SearchViewModel newInstance(SearchRepository searchRepository,
      UserPreferences userPreferences, UpdateProductOrderUseCase updateProductOrderUseCase,
      UpdateProductInfoUseCase updateProductInfoUseCase) {
    return new SearchViewModel(searchRepository, userPreferences, updateProductOrderUseCase, updateProductInfoUseCase);
  }
}
