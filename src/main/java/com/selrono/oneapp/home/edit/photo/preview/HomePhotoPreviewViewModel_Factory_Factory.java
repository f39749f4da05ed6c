/*
 * Supplies HomePhotoPreviewViewModel.Factory objects to Dagger, built from an
 * ObserveLocationsUseCase and an UpdateImageUseCase that are resolved through providers held from
 * construction.
 */
package com.selrono.oneapp.home.edit.photo.preview;

import com.selrono.oneapp.domain.images.UpdateImageUseCase;
import com.selrono.oneapp.domain.locations.ObserveLocationsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePhotoPreviewViewModel_Factory_Factory implements Factory<HomePhotoPreviewViewModel.Factory> {
  private final Provider<ObserveLocationsUseCase> observeLocationsUseCaseProvider;

  private final Provider<UpdateImageUseCase> updateImageUseCaseProvider;

  public HomePhotoPreviewViewModel_Factory_Factory(
      Provider<ObserveLocationsUseCase> observeLocationsUseCaseProvider,
      Provider<UpdateImageUseCase> updateImageUseCaseProvider) {
    this.observeLocationsUseCaseProvider = observeLocationsUseCaseProvider;
    this.updateImageUseCaseProvider = updateImageUseCaseProvider;
  }

  /**
   * Resolves both providers and builds a new Factory on every call. No instance is cached here, so
   * any sharing has to come from the providers or from the component that calls this.
   */
  @Override
  public HomePhotoPreviewViewModel.Factory get() {
    return newInstance(observeLocationsUseCaseProvider.get(), updateImageUseCaseProvider.get());
  }

  public static HomePhotoPreviewViewModel_Factory_Factory create(
      Provider<ObserveLocationsUseCase> observeLocationsUseCaseProvider,
      Provider<UpdateImageUseCase> updateImageUseCaseProvider) {
    return new HomePhotoPreviewViewModel_Factory_Factory(observeLocationsUseCaseProvider, updateImageUseCaseProvider);
  }

  /**
   * Lets callers that already hold both use cases build the Factory directly, passing arguments in
   * the constructor's order: the locations use case first, then the image update use case.
   */
  public static HomePhotoPreviewViewModel.Factory newInstance(
      ObserveLocationsUseCase observeLocationsUseCase, UpdateImageUseCase updateImageUseCase) {
    return new HomePhotoPreviewViewModel.Factory(observeLocationsUseCase, updateImageUseCase);
  }
}
