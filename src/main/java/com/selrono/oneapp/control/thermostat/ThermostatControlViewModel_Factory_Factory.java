/*
 * Supplies ThermostatControlViewModel.Factory objects to Dagger. The constructor keeps providers
 * for four use cases. Each get() call asks every provider for a value and hands the four results
 * to newInstance, which builds a fresh Factory. The static create and newInstance methods let
 * callers build either this provider-backed object or a Factory directly from use cases they
 * already have.
 */
package com.selrono.oneapp.control.thermostat;

import com.selrono.oneapp.domain.devices.ObserveDeviceTimeUseCase;
import com.selrono.oneapp.domain.devices.ObserveDevicesUseCase;
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase;
import com.selrono.oneapp.domain.devices.thermostat.ObserveThermostatModeScheduleUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThermostatControlViewModel_Factory_Factory implements Factory<ThermostatControlViewModel.Factory> {
  /**
   * These fields are read on every get() call and never at construction, so the use cases are
   * resolved only when a Factory is requested.
   */
  private final Provider<ObserveDevicesUseCase> observeDevicesUseCaseProvider;

  private final Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider;

  private final Provider<ObserveThermostatModeScheduleUseCase> observeThermostatModeScheduleUseCaseProvider;

  private final Provider<ObserveDeviceTimeUseCase> observeDeviceTimeUseCaseProvider;

  public ThermostatControlViewModel_Factory_Factory(
      Provider<ObserveDevicesUseCase> observeDevicesUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider,
      Provider<ObserveThermostatModeScheduleUseCase> observeThermostatModeScheduleUseCaseProvider,
      Provider<ObserveDeviceTimeUseCase> observeDeviceTimeUseCaseProvider) {
    this.observeDevicesUseCaseProvider = observeDevicesUseCaseProvider;
    this.sendDeviceCommandUseCaseProvider = sendDeviceCommandUseCaseProvider;
    this.observeThermostatModeScheduleUseCaseProvider = observeThermostatModeScheduleUseCaseProvider;
    this.observeDeviceTimeUseCaseProvider = observeDeviceTimeUseCaseProvider;
  }

  @Override
  public ThermostatControlViewModel.Factory get() {
    // Returns a new Factory on every call, because newInstance always runs the constructor. The
    // four get() calls run in argument order, from the devices use case to the device-time use
    // case.
    return newInstance(observeDevicesUseCaseProvider.get(), sendDeviceCommandUseCaseProvider.get(), observeThermostatModeScheduleUseCaseProvider.get(), observeDeviceTimeUseCaseProvider.get());
  }

  /**
   * Same as the constructor. Nothing is cached, so each call yields a separate provider object.
   */
  public static ThermostatControlViewModel_Factory_Factory create(
      Provider<ObserveDevicesUseCase> observeDevicesUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider,
      Provider<ObserveThermostatModeScheduleUseCase> observeThermostatModeScheduleUseCaseProvider,
      Provider<ObserveDeviceTimeUseCase> observeDeviceTimeUseCaseProvider) {
    return new ThermostatControlViewModel_Factory_Factory(observeDevicesUseCaseProvider, sendDeviceCommandUseCaseProvider, observeThermostatModeScheduleUseCaseProvider, observeDeviceTimeUseCaseProvider);
  }

  /**
   * Builds the Factory without any providers, passing the use cases straight through in the order
   * the ThermostatControlViewModel.Factory constructor takes them.
   */
  public static ThermostatControlViewModel.Factory newInstance(
      ObserveDevicesUseCase observeDevicesUseCase, SendDeviceCommandUseCase sendDeviceCommandUseCase,
      ObserveThermostatModeScheduleUseCase observeThermostatModeScheduleUseCase,
      ObserveDeviceTimeUseCase observeDeviceTimeUseCase) {
    return new ThermostatControlViewModel.Factory(observeDevicesUseCase, sendDeviceCommandUseCase, observeThermostatModeScheduleUseCase, observeDeviceTimeUseCase);
  }
}
