/*
 * Supplies ThermostatHoldsViewModel.Factory objects from two use case providers. get() resolves
 * both and passes them to newInstance, which constructs a fresh Factory each time.
 */
package com.selrono.oneapp.control.thermostat.climate;

import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase;
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThermostatHoldsViewModel_Factory_Factory implements Factory<ThermostatHoldsViewModel.Factory> {
  private final Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider;

  private final Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider;

  public ThermostatHoldsViewModel_Factory_Factory(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider) {
    this.observeDeviceUseCaseProvider = observeDeviceUseCaseProvider;
    this.sendDeviceCommandUseCaseProvider = sendDeviceCommandUseCaseProvider;
  }

  @Override
  public ThermostatHoldsViewModel.Factory get() {
    return newInstance(observeDeviceUseCaseProvider.get(), sendDeviceCommandUseCaseProvider.get());
  }

  /**
   * Unlike the dependency-free climate factory provider, this one is not a shared instance. Each
   * create call makes a new provider object.
   */
  public static ThermostatHoldsViewModel_Factory_Factory create(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider) {
    return new ThermostatHoldsViewModel_Factory_Factory(observeDeviceUseCaseProvider, sendDeviceCommandUseCaseProvider);
  }

  /**
   * Builds the Factory from use cases that are already resolved, in the order the
   * ThermostatHoldsViewModel.Factory constructor expects: the observe use case first, then the
   * send use case.
   */
  public static ThermostatHoldsViewModel.Factory newInstance(
      ObserveDeviceUseCase observeDeviceUseCase, SendDeviceCommandUseCase sendDeviceCommandUseCase) {
    return new ThermostatHoldsViewModel.Factory(observeDeviceUseCase, sendDeviceCommandUseCase);
  }
}
