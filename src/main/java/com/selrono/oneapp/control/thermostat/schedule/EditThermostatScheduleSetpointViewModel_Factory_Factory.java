/*
 * Builds EditThermostatScheduleSetpointViewModel.Factory objects for Dagger. It holds providers
 * for three use cases: observing a device, observing a thermostat schedule and updating a
 * thermostat schedule. get() resolves all three and passes them in that fixed order to
 * newInstance, which calls the Factory constructor. create and newInstance are static
 * alternatives, for callers that hold providers or plain values respectively.
 */
package com.selrono.oneapp.control.thermostat.schedule;

import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase;
import com.selrono.oneapp.domain.devices.thermostat.ObserveThermostatScheduleUseCase;
import com.selrono.oneapp.domain.devices.thermostat.UpdateThermostatScheduleUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The three providers are stored unchanged and only read inside get(), so building this object
 * resolves no use case.
 */
public final class EditThermostatScheduleSetpointViewModel_Factory_Factory implements Factory<EditThermostatScheduleSetpointViewModel.Factory> {
  private final Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider;

  private final Provider<ObserveThermostatScheduleUseCase> observeThermostatScheduleUseCaseProvider;

  private final Provider<UpdateThermostatScheduleUseCase> updateThermostatScheduleUseCaseProvider;

  public EditThermostatScheduleSetpointViewModel_Factory_Factory(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<ObserveThermostatScheduleUseCase> observeThermostatScheduleUseCaseProvider,
      Provider<UpdateThermostatScheduleUseCase> updateThermostatScheduleUseCaseProvider) {
    this.observeDeviceUseCaseProvider = observeDeviceUseCaseProvider;
    this.observeThermostatScheduleUseCaseProvider = observeThermostatScheduleUseCaseProvider;
    this.updateThermostatScheduleUseCaseProvider = updateThermostatScheduleUseCaseProvider;
  }

  /**
   * Calls each provider's get() on every invocation, left to right, and returns a new Factory. A
   * failure in any provider aborts the call before the Factory is built.
   */
  @Override
  public EditThermostatScheduleSetpointViewModel.Factory get() {
    return newInstance(observeDeviceUseCaseProvider.get(), observeThermostatScheduleUseCaseProvider.get(), updateThermostatScheduleUseCaseProvider.get());
  }

  /**
   * Only wraps the constructor. The provider arguments must keep the order device, schedule
   * observation, schedule update.
   */
  public static EditThermostatScheduleSetpointViewModel_Factory_Factory create(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<ObserveThermostatScheduleUseCase> observeThermostatScheduleUseCaseProvider,
      Provider<UpdateThermostatScheduleUseCase> updateThermostatScheduleUseCaseProvider) {
    return new EditThermostatScheduleSetpointViewModel_Factory_Factory(observeDeviceUseCaseProvider, observeThermostatScheduleUseCaseProvider, updateThermostatScheduleUseCaseProvider);
  }

  /**
   * The arguments go to the Factory constructor in the same order; because the three parameter
   * types differ, a mismatched order fails to compile rather than misrouting a use case.
   */
  public static EditThermostatScheduleSetpointViewModel.Factory newInstance(
      ObserveDeviceUseCase observeDeviceUseCase,
      ObserveThermostatScheduleUseCase observeThermostatScheduleUseCase,
      UpdateThermostatScheduleUseCase updateThermostatScheduleUseCase) {
    return new EditThermostatScheduleSetpointViewModel.Factory(observeDeviceUseCase, observeThermostatScheduleUseCase, updateThermostatScheduleUseCase);
  }
}
