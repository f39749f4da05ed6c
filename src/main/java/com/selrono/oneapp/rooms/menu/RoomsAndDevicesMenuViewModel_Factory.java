/*
 * Builds RoomsAndDevicesMenuViewModel instances from two use cases supplied through providers.
 * create wraps the constructor, and get() resolves both providers and delegates to newInstance.
 * newInstance is the only place that calls the view model constructor.
 */
package com.selrono.oneapp.rooms.menu;

import com.selrono.oneapp.domain.devices.ObserveAllDevicesUseCase;
import com.selrono.oneapp.domain.rooms.ObserveRoomsForCurrentLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RoomsAndDevicesMenuViewModel_Factory implements Factory<RoomsAndDevicesMenuViewModel> {
  private final Provider<ObserveRoomsForCurrentLocationUseCase> observeRoomsUseCaseProvider;

  private final Provider<ObserveAllDevicesUseCase> observeDevicesUseCaseProvider;

  public RoomsAndDevicesMenuViewModel_Factory(
      Provider<ObserveRoomsForCurrentLocationUseCase> observeRoomsUseCaseProvider,
      Provider<ObserveAllDevicesUseCase> observeDevicesUseCaseProvider) {
    this.observeRoomsUseCaseProvider = observeRoomsUseCaseProvider;
    this.observeDevicesUseCaseProvider = observeDevicesUseCaseProvider;
  }

  // Resolves both providers on every call and returns a new view model each time, so no instance
  // is cached here.
  @Override
  public RoomsAndDevicesMenuViewModel get() {
    return newInstance(observeRoomsUseCaseProvider.get(), observeDevicesUseCaseProvider.get());
  }

  public static RoomsAndDevicesMenuViewModel_Factory create(
      Provider<ObserveRoomsForCurrentLocationUseCase> observeRoomsUseCaseProvider,
      Provider<ObserveAllDevicesUseCase> observeDevicesUseCaseProvider) {
    return new RoomsAndDevicesMenuViewModel_Factory(observeRoomsUseCaseProvider, observeDevicesUseCaseProvider);
  }

  // Takes already resolved use cases, so callers that hold instances can skip the providers;
  // arguments follow the constructor's order, rooms then devices.
  public static RoomsAndDevicesMenuViewModel newInstance(
      ObserveRoomsForCurrentLocationUseCase observeRoomsUseCase,
      ObserveAllDevicesUseCase observeDevicesUseCase) {
    return new RoomsAndDevicesMenuViewModel(observeRoomsUseCase, observeDevicesUseCase);
  }
}
