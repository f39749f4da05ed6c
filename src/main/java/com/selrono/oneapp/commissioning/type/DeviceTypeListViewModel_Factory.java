/*
 * Creates DeviceTypeListViewModel instances wired to an ObserveAllDevicesUseCase. get() asks the
 * stored provider for a use case each time and passes it to newInstance, which runs the
 * constructor; newInstance can also be called directly with a use case already in hand.
 */
package com.selrono.oneapp.commissioning.type;

import com.selrono.oneapp.domain.devices.ObserveAllDevicesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceTypeListViewModel_Factory implements Factory<DeviceTypeListViewModel> {
  private final Provider<ObserveAllDevicesUseCase> observeAllDevicesUseCaseProvider;

  public DeviceTypeListViewModel_Factory(
      Provider<ObserveAllDevicesUseCase> observeAllDevicesUseCaseProvider) {
    this.observeAllDevicesUseCaseProvider = observeAllDevicesUseCaseProvider;
  }

  @Override
  public DeviceTypeListViewModel get() {
    // A new view model on every call; the use case is shared between them only if the provider
    // returns the same object.
    return newInstance(observeAllDevicesUseCaseProvider.get());
  }

  public static DeviceTypeListViewModel_Factory create(
      Provider<ObserveAllDevicesUseCase> observeAllDevicesUseCaseProvider) {
    return new DeviceTypeListViewModel_Factory(observeAllDevicesUseCaseProvider);
  }

  public static DeviceTypeListViewModel newInstance(ObserveAllDevicesUseCase observeAllDevicesUseCase) {
    return new DeviceTypeListViewModel(observeAllDevicesUseCase);
  }
}
