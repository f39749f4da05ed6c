/*
 * Produces SensorNameViewModel.Factory objects that wrap an ObserveDeviceUseCase. get() resolves
 * the use case from the stored Provider and passes it to newInstance, which calls the Factory
 * constructor. create() builds a new wrapper around the Provider it receives.
 */
package com.selrono.oneapp.commissioning.thermostat.sensor.name;

import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SensorNameViewModel_Factory_Factory implements Factory<SensorNameViewModel.Factory> {
  private final Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider;

  public SensorNameViewModel_Factory_Factory(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider) {
    this.observeDeviceUseCaseProvider = observeDeviceUseCaseProvider;
  }

  @Override
  public SensorNameViewModel.Factory get() {
    // The Provider is queried on every get() call, so each new Factory gets the use case current
    // at that time.
    return newInstance(observeDeviceUseCaseProvider.get());
  }

  public static SensorNameViewModel_Factory_Factory create(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider) {
    return new SensorNameViewModel_Factory_Factory(observeDeviceUseCaseProvider);
  }

  public static SensorNameViewModel.Factory newInstance(
      ObserveDeviceUseCase observeDeviceUseCase) {
    return new SensorNameViewModel.Factory(observeDeviceUseCase);
  }
}
