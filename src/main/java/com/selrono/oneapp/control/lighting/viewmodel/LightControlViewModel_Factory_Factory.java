/*
 * Supplies LightControlViewModel.Factory objects built from seven use-case providers: observe
 * devices, observe true images, get user location, send device command, add and observe color
 * favorites, and increment the review trigger counter. The constructor and create only store the
 * providers. get() resolves all seven at call time and passes them to newInstance, which forwards
 * them by position to the Factory constructor. The parameter order is the same in all four places.
 * Every slot has a distinct type, so a misordered argument fails to compile instead of wiring the
 * wrong use case.
 */
package com.selrono.oneapp.control.lighting.viewmodel;

import com.selrono.oneapp.domain.colors.AddColorFavoriteUseCase;
import com.selrono.oneapp.domain.colors.ObserveColorFavoritesUseCase;
import com.selrono.oneapp.domain.devices.ObserveDevicesUseCase;
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase;
import com.selrono.oneapp.domain.images.trueimage.ObserveTrueImagesUseCase;
import com.selrono.oneapp.domain.locations.GetUserLocationUseCase;
import com.selrono.oneapp.domain.reviews.IncrementReviewTriggerCounterUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LightControlViewModel_Factory_Factory implements Factory<LightControlViewModel.Factory> {
  private final Provider<ObserveDevicesUseCase> observeDevicesUseCaseProvider;

  private final Provider<ObserveTrueImagesUseCase> observeTrueImagesUseCaseProvider;

  private final Provider<GetUserLocationUseCase> getUserLocationUseCaseProvider;

  private final Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider;

  /**
   * The add and observe favorite use cases are both held here. ColorFavoriteViewModel's factory
   * instead pairs the observe use case with delete, so the two screens share only the observe use
   * case.
   */
  private final Provider<AddColorFavoriteUseCase> addColorFavoriteUseCaseProvider;

  private final Provider<ObserveColorFavoritesUseCase> observeColorFavoritesUseCaseProvider;

  private final Provider<IncrementReviewTriggerCounterUseCase> incrementReviewTriggerCounterUseCaseProvider;

  public LightControlViewModel_Factory_Factory(
      Provider<ObserveDevicesUseCase> observeDevicesUseCaseProvider,
      Provider<ObserveTrueImagesUseCase> observeTrueImagesUseCaseProvider,
      Provider<GetUserLocationUseCase> getUserLocationUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider,
      Provider<AddColorFavoriteUseCase> addColorFavoriteUseCaseProvider,
      Provider<ObserveColorFavoritesUseCase> observeColorFavoritesUseCaseProvider,
      Provider<IncrementReviewTriggerCounterUseCase> incrementReviewTriggerCounterUseCaseProvider) {
    this.observeDevicesUseCaseProvider = observeDevicesUseCaseProvider;
    this.observeTrueImagesUseCaseProvider = observeTrueImagesUseCaseProvider;
    this.getUserLocationUseCaseProvider = getUserLocationUseCaseProvider;
    this.sendDeviceCommandUseCaseProvider = sendDeviceCommandUseCaseProvider;
    this.addColorFavoriteUseCaseProvider = addColorFavoriteUseCaseProvider;
    this.observeColorFavoritesUseCaseProvider = observeColorFavoritesUseCaseProvider;
    this.incrementReviewTriggerCounterUseCaseProvider = incrementReviewTriggerCounterUseCaseProvider;
  }

  /**
   * All seven get() calls run on every invocation, whether or not the resulting Factory later uses
   * each dependency. A provider that blocks or throws does so here, before any Factory is
   * constructed.
   */
  @Override
  public LightControlViewModel.Factory get() {
    return newInstance(observeDevicesUseCaseProvider.get(), observeTrueImagesUseCaseProvider.get(), getUserLocationUseCaseProvider.get(), sendDeviceCommandUseCaseProvider.get(), addColorFavoriteUseCaseProvider.get(), observeColorFavoritesUseCaseProvider.get(), incrementReviewTriggerCounterUseCaseProvider.get());
  }

  /**
   * Stores the providers only; no use case is created until get() is called on the returned
   * object.
   */
  public static LightControlViewModel_Factory_Factory create(
      Provider<ObserveDevicesUseCase> observeDevicesUseCaseProvider,
      Provider<ObserveTrueImagesUseCase> observeTrueImagesUseCaseProvider,
      Provider<GetUserLocationUseCase> getUserLocationUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider,
      Provider<AddColorFavoriteUseCase> addColorFavoriteUseCaseProvider,
      Provider<ObserveColorFavoritesUseCase> observeColorFavoritesUseCaseProvider,
      Provider<IncrementReviewTriggerCounterUseCase> incrementReviewTriggerCounterUseCaseProvider) {
    return new LightControlViewModel_Factory_Factory(observeDevicesUseCaseProvider, observeTrueImagesUseCaseProvider, getUserLocationUseCaseProvider, sendDeviceCommandUseCaseProvider, addColorFavoriteUseCaseProvider, observeColorFavoritesUseCaseProvider, incrementReviewTriggerCounterUseCaseProvider);
  }

  /**
   * Lets callers that hold concrete use cases build the Factory directly, with arguments in the
   * same order that get() passes them.
   */
  public static LightControlViewModel.Factory newInstance(
      ObserveDevicesUseCase observeDevicesUseCase,
      ObserveTrueImagesUseCase observeTrueImagesUseCase,
      GetUserLocationUseCase getUserLocationUseCase,
      SendDeviceCommandUseCase sendDeviceCommandUseCase,
      AddColorFavoriteUseCase addColorFavoriteUseCase,
      ObserveColorFavoritesUseCase observeColorFavoritesUseCase,
      IncrementReviewTriggerCounterUseCase incrementReviewTriggerCounterUseCase) {
    return new LightControlViewModel.Factory(observeDevicesUseCase, observeTrueImagesUseCase, getUserLocationUseCase, sendDeviceCommandUseCase, addColorFavoriteUseCase, observeColorFavoritesUseCase, incrementReviewTriggerCounterUseCase);
  }
}
