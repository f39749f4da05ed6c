/*
 * Supplies DeviceScheduleViewModel.Factory objects, each wrapping an ObserveDeviceUseCase taken
 * from the single Provider. get() fetches the use case on every call and passes it to newInstance,
 * which calls the Factory constructor. create() just wraps the provider.
 */
package com.selrono.oneapp.devices.settings.motion.schedule;

import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceScheduleViewModel_Factory_Factory implements Factory<DeviceScheduleViewModel.Factory> {
  private final Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider;

  public DeviceScheduleViewModel_Factory_Factory(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider) {
    this.observeDeviceUseCaseProvider = observeDeviceUseCaseProvider;
  }

  @Override
  public DeviceScheduleViewModel.Factory get() {
    // Each call produces a new Factory; nothing is cached in this class.
    return newInstance(observeDeviceUseCaseProvider.get());
  }

  public static DeviceScheduleViewModel_Factory_Factory create(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider) {
    return new DeviceScheduleViewModel_Factory_Factory(observeDeviceUseCaseProvider);
  }

  public static DeviceScheduleViewModel.Factory newInstance(
      ObserveDeviceUseCase observeDeviceUseCase) {
    return new DeviceScheduleViewModel.Factory(observeDeviceUseCase);
  }
}
