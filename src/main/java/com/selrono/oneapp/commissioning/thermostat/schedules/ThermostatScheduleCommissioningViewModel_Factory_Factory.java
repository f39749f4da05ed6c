/*
 * Builds ThermostatScheduleCommissioningViewModel.Factory objects, each wrapping a
 * SaveThermostatScheduleUseCase. get() takes a use case from the stored Provider at call time and
 * passes it to newInstance, which only calls the Factory constructor. Because create() must keep
 * the Provider it is given, it builds a new wrapper on each call instead of sharing one instance.
 */
package com.selrono.oneapp.commissioning.thermostat.schedules;

import com.selrono.oneapp.domain.devices.thermostat.SaveThermostatScheduleUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThermostatScheduleCommissioningViewModel_Factory_Factory implements Factory<ThermostatScheduleCommissioningViewModel.Factory> {
  private final Provider<SaveThermostatScheduleUseCase> saveThermostatScheduleUseCaseProvider;

  public ThermostatScheduleCommissioningViewModel_Factory_Factory(
      Provider<SaveThermostatScheduleUseCase> saveThermostatScheduleUseCaseProvider) {
    this.saveThermostatScheduleUseCaseProvider = saveThermostatScheduleUseCaseProvider;
  }

  @Override
  public ThermostatScheduleCommissioningViewModel.Factory get() {
    // The use case is resolved on every get() call and never kept in this object.
    return newInstance(saveThermostatScheduleUseCaseProvider.get());
  }

  public static ThermostatScheduleCommissioningViewModel_Factory_Factory create(
      Provider<SaveThermostatScheduleUseCase> saveThermostatScheduleUseCaseProvider) {
    return new ThermostatScheduleCommissioningViewModel_Factory_Factory(saveThermostatScheduleUseCaseProvider);
  }

  public static ThermostatScheduleCommissioningViewModel.Factory newInstance(
      SaveThermostatScheduleUseCase saveThermostatScheduleUseCase) {
    return new ThermostatScheduleCommissioningViewModel.Factory(saveThermostatScheduleUseCase);
  }
}
