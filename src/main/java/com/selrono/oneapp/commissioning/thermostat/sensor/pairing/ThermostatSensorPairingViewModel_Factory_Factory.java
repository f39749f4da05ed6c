/*
 * Builds ThermostatSensorPairingViewModel.Factory objects for Dagger from two providers, one for
 * the sensor pairing use case and one for the device observation use case. get reads both
 * providers and passes their values, pairing use case first, to newInstance, which calls the
 * Factory constructor. create only wraps this class's constructor.
 */
package com.selrono.oneapp.commissioning.thermostat.sensor.pairing;

import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase;
import com.selrono.oneapp.domain.devices.thermostat.sensor.PairThermostatSensorUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps nothing but the two provider references, so one instance can serve any number of get
 * calls.
 */
public final class ThermostatSensorPairingViewModel_Factory_Factory implements Factory<ThermostatSensorPairingViewModel.Factory> {
  private final Provider<PairThermostatSensorUseCase> pairThermostatSensorUseCaseProvider;

  private final Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider;

  public ThermostatSensorPairingViewModel_Factory_Factory(
      Provider<PairThermostatSensorUseCase> pairThermostatSensorUseCaseProvider,
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider) {
    this.pairThermostatSensorUseCaseProvider = pairThermostatSensorUseCaseProvider;
    this.observeDeviceUseCaseProvider = observeDeviceUseCaseProvider;
  }

  @Override
  public ThermostatSensorPairingViewModel.Factory get() {
    return newInstance(pairThermostatSensorUseCaseProvider.get(), observeDeviceUseCaseProvider.get());
  }

  public static ThermostatSensorPairingViewModel_Factory_Factory create(
      Provider<PairThermostatSensorUseCase> pairThermostatSensorUseCaseProvider,
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider) {
    return new ThermostatSensorPairingViewModel_Factory_Factory(pairThermostatSensorUseCaseProvider, observeDeviceUseCaseProvider);
  }

  /**
   * Static, so a Factory can be built from ready values without providers; the argument order
   * follows the Factory constructor.
   */
  public static ThermostatSensorPairingViewModel.Factory newInstance(
      PairThermostatSensorUseCase pairThermostatSensorUseCase,
      ObserveDeviceUseCase observeDeviceUseCase) {
    return new ThermostatSensorPairingViewModel.Factory(pairThermostatSensorUseCase, observeDeviceUseCase);
  }
}
