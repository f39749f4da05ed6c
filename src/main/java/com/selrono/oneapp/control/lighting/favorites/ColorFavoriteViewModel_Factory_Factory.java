/*
 * Produces ColorFavoriteViewModel.Factory objects from providers of the observe-favorites and
 * delete-favorite use cases. Unlike ColorFavoriteViewModel_Factory, it takes no supported-modes
 * provider; the Factory is built from the two use cases alone. Both providers are stored by the
 * constructor or by create, and both are resolved only when get() runs.
 */
package com.selrono.oneapp.control.lighting.favorites;

import com.selrono.oneapp.domain.colors.DeleteColorFavoriteUseCase;
import com.selrono.oneapp.domain.colors.ObserveColorFavoritesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ColorFavoriteViewModel_Factory_Factory implements Factory<ColorFavoriteViewModel.Factory> {
  private final Provider<ObserveColorFavoritesUseCase> observeColorFavoritesUseCaseProvider;

  private final Provider<DeleteColorFavoriteUseCase> deleteColorFavoriteUseCaseProvider;

  public ColorFavoriteViewModel_Factory_Factory(
      Provider<ObserveColorFavoritesUseCase> observeColorFavoritesUseCaseProvider,
      Provider<DeleteColorFavoriteUseCase> deleteColorFavoriteUseCaseProvider) {
    this.observeColorFavoritesUseCaseProvider = observeColorFavoritesUseCaseProvider;
    this.deleteColorFavoriteUseCaseProvider = deleteColorFavoriteUseCaseProvider;
  }

  /**
   * Each call constructs a new Factory and resolves both providers at that moment.
   */
  @Override
  public ColorFavoriteViewModel.Factory get() {
    return newInstance(observeColorFavoritesUseCaseProvider.get(), deleteColorFavoriteUseCaseProvider.get());
  }

  public static ColorFavoriteViewModel_Factory_Factory create(
      Provider<ObserveColorFavoritesUseCase> observeColorFavoritesUseCaseProvider,
      Provider<DeleteColorFavoriteUseCase> deleteColorFavoriteUseCaseProvider) {
    return new ColorFavoriteViewModel_Factory_Factory(observeColorFavoritesUseCaseProvider, deleteColorFavoriteUseCaseProvider);
  }

  /**
   * Builds the Factory from instances that are already resolved, skipping the providers.
   */
  public static ColorFavoriteViewModel.Factory newInstance(
      ObserveColorFavoritesUseCase observeColorFavoritesUseCase,
      DeleteColorFavoriteUseCase deleteColorFavoriteUseCase) {
    return new ColorFavoriteViewModel.Factory(observeColorFavoritesUseCase, deleteColorFavoriteUseCase);
  }
}
