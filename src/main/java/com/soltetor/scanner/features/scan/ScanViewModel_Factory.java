/*
 * Dagger factory that builds ScanViewModel from three providers of use cases. The instance only
 * stores the providers. Each get call resolves all three and passes them to newInstance, which
 * calls the constructor in the same order. The static create wraps providers without resolving
 * them.
 */
package com.soltetor.scanner.features.scan;

import com.soltetor.scanner.features.detail.UpdateProductInfoUseCase;
import com.soltetor.scanner.features.shoppingcart.UpdateProductOrderUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanViewModel_Factory implements Factory<ScanViewModel> {
  /**
   * Held unresolved; read only when get runs.
   */
  private final Provider<FetchProductUseCase> fetchProductUseCaseProvider;

  private final Provider<UpdateProductOrderUseCase> updateProductOrderUseCaseProvider;

  private final Provider<UpdateProductInfoUseCase> updateProductInfoUseCaseProvider;

  public ScanViewModel_Factory(
      Provider<FetchProductUseCase> fetchProductUseCaseProvider,
      Provider<UpdateProductOrderUseCase> updateProductOrderUseCaseProvider,
      Provider<UpdateProductInfoUseCase> updateProductInfoUseCaseProvider) {
    this.fetchProductUseCaseProvider = fetchProductUseCaseProvider;
    this.updateProductOrderUseCaseProvider = updateProductOrderUseCaseProvider;
    this.updateProductInfoUseCaseProvider = updateProductInfoUseCaseProvider;
  }

  @Override
  public ScanViewModel get() {
    // Each provider is asked again on every call, so each get returns a new ScanViewModel.
    // Argument order must match newInstance and the constructor.
    return newInstance(
        fetchProductUseCaseProvider.get(),
        updateProductOrderUseCaseProvider.get(),
        updateProductInfoUseCaseProvider.get());
  }

  public static ScanViewModel_Factory create(
      Provider<FetchProductUseCase> fetchProductUseCaseProvider,
      Provider<UpdateProductOrderUseCase> updateProductOrderUseCaseProvider,
      Provider<UpdateProductInfoUseCase> updateProductInfoUseCaseProvider) {
    // Same as the constructor; no provider is called here.
    return new ScanViewModel_Factory(fetchProductUseCaseProvider, updateProductOrderUseCaseProvider, updateProductInfoUseCaseProvider);
  }

  public static ScanViewModel newInstance(FetchProductUseCase fetchProductUseCase,
      UpdateProductOrderUseCase updateProductOrderUseCase,
      UpdateProductInfoUseCase updateProductInfoUseCase) {
    // Lets callers build the view model from ready values without any providers.
    return new ScanViewModel(fetchProductUseCase, updateProductOrderUseCase, updateProductInfoUseCase);
  }
}
