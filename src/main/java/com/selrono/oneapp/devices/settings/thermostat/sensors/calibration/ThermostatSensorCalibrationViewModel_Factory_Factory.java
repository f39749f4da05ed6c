/*
 * Produces ThermostatSensorCalibrationViewModel.Factory objects for Dagger from two providers, one
 * for ObserveDeviceUseCase and one for SendDeviceCommandUseCase. get() resolves both and hands
 * them to newInstance, which calls the Factory constructor.
 */
package com.selrono.oneapp.devices.settings.thermostat.sensors.calibration;

import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase;
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThermostatSensorCalibrationViewModel_Factory_Factory implements Factory<ThermostatSensorCalibrationViewModel.Factory> {
  private final Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider;

  private final Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider;

  public ThermostatSensorCalibrationViewModel_Factory_Factory(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider) {
    this.observeDeviceUseCaseProvider = observeDeviceUseCaseProvider;
    this.sendDeviceCommandUseCaseProvider = sendDeviceCommandUseCaseProvider;
  }

  @Override
  public ThermostatSensorCalibrationViewModel.Factory get() {
    // Resolves both use cases and builds a new Factory on each call, since nothing here caches
    // them. The observe use case goes first and the send-command use case second, matching the
    // parameter order of newInstance.
    return newInstance(observeDeviceUseCaseProvider.get(), sendDeviceCommandUseCaseProvider.get());
  }

  public static ThermostatSensorCalibrationViewModel_Factory_Factory create(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider) {
    return new ThermostatSensorCalibrationViewModel_Factory_Factory(observeDeviceUseCaseProvider, sendDeviceCommandUseCaseProvider);
  }

  /**
   * Builds the Factory straight from already resolved use cases, with no providers involved. The
   * two arguments must keep this order, because they are passed positionally to the Factory
   * constructor.
   */
  public static ThermostatSensorCalibrationViewModel.Factory newInstance(
      ObserveDeviceUseCase observeDeviceUseCase, SendDeviceCommandUseCase sendDeviceCommandUseCase) {
    return new ThermostatSensorCalibrationViewModel.Factory(observeDeviceUseCase, sendDeviceCommandUseCase);
  }
}
