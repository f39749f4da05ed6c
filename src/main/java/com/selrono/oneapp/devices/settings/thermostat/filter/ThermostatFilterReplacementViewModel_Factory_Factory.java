/*
 * Produces ThermostatFilterReplacementViewModel.Factory objects for Dagger from a single
 * ObserveDeviceUseCase provider. get() resolves the use case and passes it to newInstance, which
 * calls the Factory constructor.
 */
package com.selrono.oneapp.devices.settings.thermostat.filter;

import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThermostatFilterReplacementViewModel_Factory_Factory implements Factory<ThermostatFilterReplacementViewModel.Factory> {
  private final Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider;

  public ThermostatFilterReplacementViewModel_Factory_Factory(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider) {
    this.observeDeviceUseCaseProvider = observeDeviceUseCaseProvider;
  }

  @Override
  public ThermostatFilterReplacementViewModel.Factory get() {
    // Builds a new Factory on every call, and fetches the use case from its provider each time,
    // because nothing in this class caches either value.
    return newInstance(observeDeviceUseCaseProvider.get());
  }

  public static ThermostatFilterReplacementViewModel_Factory_Factory create(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider) {
    return new ThermostatFilterReplacementViewModel_Factory_Factory(observeDeviceUseCaseProvider);
  }

  public static ThermostatFilterReplacementViewModel.Factory newInstance(
      ObserveDeviceUseCase observeDeviceUseCase) {
    return new ThermostatFilterReplacementViewModel.Factory(observeDeviceUseCase);
  }
}
