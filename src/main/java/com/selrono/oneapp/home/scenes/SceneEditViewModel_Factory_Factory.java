/*
 * Supplies SceneEditViewModel.Factory objects to Dagger from nine use cases covering scenes,
 * devices, images, user location and the review trigger counter. Each dependency arrives as a
 * Provider stored at construction. get() resolves all nine and passes them to newInstance, which
 * calls the Factory constructor. The providers are read only inside get(), so no use case is
 * fetched until a Factory is requested.
 */
package com.selrono.oneapp.home.scenes;

import com.selrono.oneapp.domain.devices.ObserveDevicesUseCase;
import com.selrono.oneapp.domain.images.ObserveImageUseCase;
import com.selrono.oneapp.domain.images.UpdateImageUseCase;
import com.selrono.oneapp.domain.locations.GetUserLocationUseCase;
import com.selrono.oneapp.domain.reviews.IncrementReviewTriggerCounterUseCase;
import com.selrono.oneapp.domain.scenes.CreateSceneUseCase;
import com.selrono.oneapp.domain.scenes.GetSceneUseCase;
import com.selrono.oneapp.domain.scenes.ObserveScenesUseCase;
import com.selrono.oneapp.domain.scenes.UpdateSceneUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SceneEditViewModel_Factory_Factory implements Factory<SceneEditViewModel.Factory> {
  /**
   * There is one provider for each SceneEditViewModel.Factory constructor parameter, declared in
   * the same order in which get() and newInstance pass them on.
   */
  private final Provider<ObserveScenesUseCase> observeScenesUseCaseProvider;

  private final Provider<ObserveDevicesUseCase> observeDevicesUseCaseProvider;

  private final Provider<CreateSceneUseCase> createSceneUseCaseProvider;

  private final Provider<UpdateSceneUseCase> updateSceneUseCaseProvider;

  private final Provider<GetSceneUseCase> getSceneUseCaseProvider;

  /**
   * Image updates and image observation come from separate providers, so each of them is resolved
   * on its own at every get().
   */
  private final Provider<UpdateImageUseCase> updateImageUseCaseProvider;

  private final Provider<ObserveImageUseCase> observeImageUseCaseProvider;

  private final Provider<GetUserLocationUseCase> getUserLocationUseCaseProvider;

  private final Provider<IncrementReviewTriggerCounterUseCase> incrementReviewTriggerCounterUseCaseProvider;

  /**
   * Only stores the providers and calls none of them, so a provider that would fail goes unnoticed
   * until get() runs.
   */
  public SceneEditViewModel_Factory_Factory(
      Provider<ObserveScenesUseCase> observeScenesUseCaseProvider,
      Provider<ObserveDevicesUseCase> observeDevicesUseCaseProvider,
      Provider<CreateSceneUseCase> createSceneUseCaseProvider,
      Provider<UpdateSceneUseCase> updateSceneUseCaseProvider,
      Provider<GetSceneUseCase> getSceneUseCaseProvider,
      Provider<UpdateImageUseCase> updateImageUseCaseProvider,
      Provider<ObserveImageUseCase> observeImageUseCaseProvider,
      Provider<GetUserLocationUseCase> getUserLocationUseCaseProvider,
      Provider<IncrementReviewTriggerCounterUseCase> incrementReviewTriggerCounterUseCaseProvider) {
    this.observeScenesUseCaseProvider = observeScenesUseCaseProvider;
    this.observeDevicesUseCaseProvider = observeDevicesUseCaseProvider;
    this.createSceneUseCaseProvider = createSceneUseCaseProvider;
    this.updateSceneUseCaseProvider = updateSceneUseCaseProvider;
    this.getSceneUseCaseProvider = getSceneUseCaseProvider;
    this.updateImageUseCaseProvider = updateImageUseCaseProvider;
    this.observeImageUseCaseProvider = observeImageUseCaseProvider;
    this.getUserLocationUseCaseProvider = getUserLocationUseCaseProvider;
    this.incrementReviewTriggerCounterUseCaseProvider = incrementReviewTriggerCounterUseCaseProvider;
  }

  /**
   * Each call resolves all nine providers left to right, in the order of the Factory constructor's
   * parameters, and returns a new Factory. If any provider throws, the providers after it are not
   * called and no Factory is built.
   */
  @Override
  public SceneEditViewModel.Factory get() {
    return newInstance(observeScenesUseCaseProvider.get(), observeDevicesUseCaseProvider.get(), createSceneUseCaseProvider.get(), updateSceneUseCaseProvider.get(), getSceneUseCaseProvider.get(), updateImageUseCaseProvider.get(), observeImageUseCaseProvider.get(), getUserLocationUseCaseProvider.get(), incrementReviewTriggerCounterUseCaseProvider.get());
  }

  /**
   * Static route to the constructor, taking the same nine providers in the same order.
   */
  public static SceneEditViewModel_Factory_Factory create(
      Provider<ObserveScenesUseCase> observeScenesUseCaseProvider,
      Provider<ObserveDevicesUseCase> observeDevicesUseCaseProvider,
      Provider<CreateSceneUseCase> createSceneUseCaseProvider,
      Provider<UpdateSceneUseCase> updateSceneUseCaseProvider,
      Provider<GetSceneUseCase> getSceneUseCaseProvider,
      Provider<UpdateImageUseCase> updateImageUseCaseProvider,
      Provider<ObserveImageUseCase> observeImageUseCaseProvider,
      Provider<GetUserLocationUseCase> getUserLocationUseCaseProvider,
      Provider<IncrementReviewTriggerCounterUseCase> incrementReviewTriggerCounterUseCaseProvider) {
    return new SceneEditViewModel_Factory_Factory(observeScenesUseCaseProvider, observeDevicesUseCaseProvider, createSceneUseCaseProvider, updateSceneUseCaseProvider, getSceneUseCaseProvider, updateImageUseCaseProvider, observeImageUseCaseProvider, getUserLocationUseCaseProvider, incrementReviewTriggerCounterUseCaseProvider);
  }

  /**
   * Builds the Factory from use cases that are already resolved, handing them to the constructor
   * in the order listed. get() is the usual caller, and code that already holds the use cases can
   * call this to skip the providers.
   */
  public static SceneEditViewModel.Factory newInstance(ObserveScenesUseCase observeScenesUseCase,
      ObserveDevicesUseCase observeDevicesUseCase, CreateSceneUseCase createSceneUseCase,
      UpdateSceneUseCase updateSceneUseCase, GetSceneUseCase getSceneUseCase,
      UpdateImageUseCase updateImageUseCase, ObserveImageUseCase observeImageUseCase,
      GetUserLocationUseCase getUserLocationUseCase,
      IncrementReviewTriggerCounterUseCase incrementReviewTriggerCounterUseCase) {
    return new SceneEditViewModel.Factory(observeScenesUseCase, observeDevicesUseCase, createSceneUseCase, updateSceneUseCase, getSceneUseCase, updateImageUseCase, observeImageUseCase, getUserLocationUseCase, incrementReviewTriggerCounterUseCase);
  }
}
