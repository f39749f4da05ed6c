/*
 * Builds SelectThermostatViewModel.Factory objects from one provider of the use case for observing
 * multiple devices. get reads that provider and passes its value to newInstance, which calls the
 * Factory constructor. create is a static wrapper over this class's constructor.
 */
package com.selrono.oneapp.commissioning.thermostat.sensor.selection;

import com.selrono.oneapp.domain.devices.ObserveDevicesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectThermostatViewModel_Factory_Factory implements Factory<SelectThermostatViewModel.Factory> {
  private final Provider<ObserveDevicesUseCase> observeDevicesUseCaseProvider;

  public SelectThermostatViewModel_Factory_Factory(
      Provider<ObserveDevicesUseCase> observeDevicesUseCaseProvider) {
    this.observeDevicesUseCaseProvider = observeDevicesUseCaseProvider;
  }

  @Override
  public SelectThermostatViewModel.Factory get() {
    return newInstance(observeDevicesUseCaseProvider.get());
  }

  public static SelectThermostatViewModel_Factory_Factory create(
      Provider<ObserveDevicesUseCase> observeDevicesUseCaseProvider) {
    return new SelectThermostatViewModel_Factory_Factory(observeDevicesUseCaseProvider);
  }

  /**
   * Static, so a Factory can be built from a ready use case without a provider.
   */
  public static SelectThermostatViewModel.Factory newInstance(
      ObserveDevicesUseCase observeDevicesUseCase) {
    return new SelectThermostatViewModel.Factory(observeDevicesUseCase);
  }
}
