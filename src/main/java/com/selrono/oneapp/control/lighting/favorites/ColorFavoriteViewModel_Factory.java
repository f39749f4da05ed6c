/*
 * Builds ColorFavoriteViewModel instances from three providers: the set of supported
 * ColorControlMode values, the observe-favorites use case and the delete-favorite use case. get()
 * fetches a value from each provider and hands them to newInstance, which calls the view model
 * constructor with the same argument order. create only wraps the providers and resolves none of
 * them.
 */
package com.selrono.oneapp.control.lighting.favorites;

import com.selrono.oneapp.domain.colors.DeleteColorFavoriteUseCase;
import com.selrono.oneapp.domain.colors.ObserveColorFavoritesUseCase;
import com.selrono.oneapp.domain.colors.model.ColorControlMode;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class ColorFavoriteViewModel_Factory implements Factory<ColorFavoriteViewModel> {
  /**
   * The wildcard element type means a set typed to a ColorControlMode subtype can be supplied here
   * unchanged.
   */
  private final Provider<Set<? extends ColorControlMode>> supportedModesProvider;

  private final Provider<ObserveColorFavoritesUseCase> observeColorFavoritesUseCaseProvider;

  private final Provider<DeleteColorFavoriteUseCase> deleteColorFavoriteUseCaseProvider;

  public ColorFavoriteViewModel_Factory(
      Provider<Set<? extends ColorControlMode>> supportedModesProvider,
      Provider<ObserveColorFavoritesUseCase> observeColorFavoritesUseCaseProvider,
      Provider<DeleteColorFavoriteUseCase> deleteColorFavoriteUseCaseProvider) {
    this.supportedModesProvider = supportedModesProvider;
    this.observeColorFavoritesUseCaseProvider = observeColorFavoritesUseCaseProvider;
    this.deleteColorFavoriteUseCaseProvider = deleteColorFavoriteUseCaseProvider;
  }

  /**
   * Nothing is cached, so every call constructs a separate view model and resolves all three
   * providers again.
   */
  @Override
  public ColorFavoriteViewModel get() {
    return newInstance(supportedModesProvider.get(), observeColorFavoritesUseCaseProvider.get(), deleteColorFavoriteUseCaseProvider.get());
  }

  public static ColorFavoriteViewModel_Factory create(
      Provider<Set<? extends ColorControlMode>> supportedModesProvider,
      Provider<ObserveColorFavoritesUseCase> observeColorFavoritesUseCaseProvider,
      Provider<DeleteColorFavoriteUseCase> deleteColorFavoriteUseCaseProvider) {
    return new ColorFavoriteViewModel_Factory(supportedModesProvider, observeColorFavoritesUseCaseProvider, deleteColorFavoriteUseCaseProvider);
  }

  /**
   * Lets callers that already hold the three values build the view model without providers.
   */
  public static ColorFavoriteViewModel newInstance(Set<? extends ColorControlMode> supportedModes,
      ObserveColorFavoritesUseCase observeColorFavoritesUseCase,
      DeleteColorFavoriteUseCase deleteColorFavoriteUseCase) {
    return new ColorFavoriteViewModel(supportedModes, observeColorFavoritesUseCase, deleteColorFavoriteUseCase);
  }
}
