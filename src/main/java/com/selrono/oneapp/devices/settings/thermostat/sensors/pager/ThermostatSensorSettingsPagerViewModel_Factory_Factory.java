/*
 * Produces ThermostatSensorSettingsPagerViewModel.Factory objects for Dagger from one
 * ObserveDeviceUseCase provider. get() resolves the use case and forwards it to newInstance, which
 * calls the Factory constructor.
 */
package com.selrono.oneapp.devices.settings.thermostat.sensors.pager;

import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThermostatSensorSettingsPagerViewModel_Factory_Factory implements Factory<ThermostatSensorSettingsPagerViewModel.Factory> {
  private final Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider;

  public ThermostatSensorSettingsPagerViewModel_Factory_Factory(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider) {
    this.observeDeviceUseCaseProvider = observeDeviceUseCaseProvider;
  }

  @Override
  public ThermostatSensorSettingsPagerViewModel.Factory get() {
    // Creates a new Factory on every call and fetches the use case from its provider each time,
    // because nothing in this class caches either value.
    return newInstance(observeDeviceUseCaseProvider.get());
  }

  public static ThermostatSensorSettingsPagerViewModel_Factory_Factory create(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider) {
    return new ThermostatSensorSettingsPagerViewModel_Factory_Factory(observeDeviceUseCaseProvider);
  }

  public static ThermostatSensorSettingsPagerViewModel.Factory newInstance(
      ObserveDeviceUseCase observeDeviceUseCase) {
    return new ThermostatSensorSettingsPagerViewModel.Factory(observeDeviceUseCase);
  }
}
