/*
 * Produces ThermostatEcoTemperatureViewModel.Factory objects for Dagger from the device-observe
 * and device-command use cases. Building it through the constructor or create only stores the
 * providers. Every get call resolves both use cases and hands them to newInstance, which
 * constructs the factory. Callers that already have both use cases can call newInstance directly.
 */
package com.selrono.oneapp.devices.settings.thermostat.eco;

import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase;
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThermostatEcoTemperatureViewModel_Factory_Factory implements Factory<ThermostatEcoTemperatureViewModel.Factory> {
  private final Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider;

  private final Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider;

  public ThermostatEcoTemperatureViewModel_Factory_Factory(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider) {
    this.observeDeviceUseCaseProvider = observeDeviceUseCaseProvider;
    this.sendDeviceCommandUseCaseProvider = sendDeviceCommandUseCaseProvider;
  }

  /**
   * Nothing is cached between calls: both providers are queried again, observe then send, and a
   * new Factory is returned each time.
   */
  @Override
  public ThermostatEcoTemperatureViewModel.Factory get() {
    return newInstance(observeDeviceUseCaseProvider.get(), sendDeviceCommandUseCaseProvider.get());
  }

  /**
   * Static alternative to the constructor with the same effect.
   */
  public static ThermostatEcoTemperatureViewModel_Factory_Factory create(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider) {
    return new ThermostatEcoTemperatureViewModel_Factory_Factory(observeDeviceUseCaseProvider, sendDeviceCommandUseCaseProvider);
  }

  /**
   * Builds the factory straight from supplied use cases without touching any provider.
   */
  public static ThermostatEcoTemperatureViewModel.Factory newInstance(
      ObserveDeviceUseCase observeDeviceUseCase, SendDeviceCommandUseCase sendDeviceCommandUseCase) {
    return new ThermostatEcoTemperatureViewModel.Factory(observeDeviceUseCase, sendDeviceCommandUseCase);
  }
}
