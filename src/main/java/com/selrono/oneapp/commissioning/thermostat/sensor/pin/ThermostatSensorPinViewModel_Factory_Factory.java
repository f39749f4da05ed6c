/*
 * Builds ThermostatSensorPinViewModel.Factory objects from one provider of the device observation
 * use case. get reads that provider and passes its value to newInstance, which calls the Factory
 * constructor. create is a static wrapper over this class's constructor.
 */
package com.selrono.oneapp.commissioning.thermostat.sensor.pin;

import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThermostatSensorPinViewModel_Factory_Factory implements Factory<ThermostatSensorPinViewModel.Factory> {
  private final Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider;

  public ThermostatSensorPinViewModel_Factory_Factory(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider) {
    this.observeDeviceUseCaseProvider = observeDeviceUseCaseProvider;
  }

  @Override
  public ThermostatSensorPinViewModel.Factory get() {
    return newInstance(observeDeviceUseCaseProvider.get());
  }

  public static ThermostatSensorPinViewModel_Factory_Factory create(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider) {
    return new ThermostatSensorPinViewModel_Factory_Factory(observeDeviceUseCaseProvider);
  }

  /**
   * Static, so a Factory can be built from a ready use case without a provider.
   */
  public static ThermostatSensorPinViewModel.Factory newInstance(
      ObserveDeviceUseCase observeDeviceUseCase) {
    return new ThermostatSensorPinViewModel.Factory(observeDeviceUseCase);
  }
}
