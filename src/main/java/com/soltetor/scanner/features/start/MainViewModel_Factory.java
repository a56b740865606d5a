/*
 * Creates MainViewModel instances for Dagger from eight providers: the history repository, the
 * product DAO, the token authenticator, the product loader, two product use cases and two
 * preference stores. The providers are captured by the constructor or by create() and are left
 * untouched until get() runs. get() resolves every provider in turn and hands the results to
 * newInstance. newInstance is the only place in this file that calls the MainViewModel
 * constructor, so its argument order has to match that constructor.
 */
package com.soltetor.scanner.features.start;

import com.soltetor.scanner.features.detail.UpdateProductInfoUseCase;
import com.soltetor.scanner.features.shoppingcart.UpdateProductOrderUseCase;
import com.soltetor.scanner.networking.SoltetorTokenAuthenticator;
import com.soltetor.scanner.preferences.ProductPreferences;
import com.soltetor.scanner.preferences.UserPreferences;
import com.soltetor.storage.dao.ProductDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<HistoryListRepository> historyListRepositoryProvider;

  private final Provider<ProductDao> productDaoProvider;

  /**
   * Typed as SoltetorTokenAuthenticator although it is named as an account manager; it fills the
   * third constructor argument.
   */
  private final Provider<SoltetorTokenAuthenticator> oAuthAccountManagerProvider;

  /**
   * When this provider is backed by ProductLoader_Factory, resolving it also resolves a
   * LoadProductsUseCase, which in turn needs the API service, the DAO and the user preferences.
   */
  private final Provider<ProductLoader> productLoaderProvider;

  private final Provider<UpdateProductOrderUseCase> updateProductOrderUseCaseProvider;

  private final Provider<UpdateProductInfoUseCase> updateProductInfoUseCaseProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<ProductPreferences> productPreferencesProvider;

  public MainViewModel_Factory(
      Provider<HistoryListRepository> historyListRepositoryProvider,
      Provider<ProductDao> productDaoProvider,
      Provider<SoltetorTokenAuthenticator> oAuthAccountManagerProvider,
      Provider<ProductLoader> productLoaderProvider,
      Provider<UpdateProductOrderUseCase> updateProductOrderUseCaseProvider,
      Provider<UpdateProductInfoUseCase> updateProductInfoUseCaseProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<ProductPreferences> productPreferencesProvider) {
    this.historyListRepositoryProvider = historyListRepositoryProvider;
    this.productDaoProvider = productDaoProvider;
    this.oAuthAccountManagerProvider = oAuthAccountManagerProvider;
    this.productLoaderProvider = productLoaderProvider;
    this.updateProductOrderUseCaseProvider = updateProductOrderUseCaseProvider;
    this.updateProductInfoUseCaseProvider = updateProductInfoUseCaseProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.productPreferencesProvider = productPreferencesProvider;
  }

  @Override
  public MainViewModel get() {
    // Every call resolves all eight providers and constructs a fresh view model. No instance is
    // cached here, so any reuse has to happen in whatever holds the result.
    return newInstance(historyListRepositoryProvider.get(), productDaoProvider.get(), oAuthAccountManagerProvider.get(), productLoaderProvider.get(), updateProductOrderUseCaseProvider.get(), updateProductInfoUseCaseProvider.get(), userPreferencesProvider.get(), productPreferencesProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<HistoryListRepository> historyListRepositoryProvider,
      Provider<ProductDao> productDaoProvider,
      Provider<SoltetorTokenAuthenticator> oAuthAccountManagerProvider,
      Provider<ProductLoader> productLoaderProvider,
      Provider<UpdateProductOrderUseCase> updateProductOrderUseCaseProvider,
      Provider<UpdateProductInfoUseCase> updateProductInfoUseCaseProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<ProductPreferences> productPreferencesProvider) {
    return new MainViewModel_Factory(historyListRepositoryProvider, productDaoProvider, oAuthAccountManagerProvider, productLoaderProvider, updateProductOrderUseCaseProvider, updateProductInfoUseCaseProvider, userPreferencesProvider, productPreferencesProvider);
  }

  public static MainViewModel newInstance(HistoryListRepository historyListRepository,
      ProductDao productDao, SoltetorTokenAuthenticator oAuthAccountManager,
      ProductLoader productLoader, UpdateProductOrderUseCase updateProductOrderUseCase,
      UpdateProductInfoUseCase updateProductInfoUseCase, UserPreferences userPreferences,
      ProductPreferences productPreferences) {
    // The eight parameter types are all different, so a mismatch with the constructor signature
    // shows up as a compile error rather than as a wrongly placed argument.
    return new MainViewModel(historyListRepository, productDao, oAuthAccountManager, productLoader, updateProductOrderUseCase, updateProductInfoUseCase, userPreferences, productPreferences);
  }
}
