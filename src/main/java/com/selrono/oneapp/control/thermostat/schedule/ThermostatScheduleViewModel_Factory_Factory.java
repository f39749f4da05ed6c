/*
 * Builds ThermostatScheduleViewModel.Factory objects for Dagger from five use cases. Those use
 * cases observe a device, observe a thermostat schedule, clear a daily schedule, clear a weekly
 * schedule and update a schedule. The constructor and create only store the providers. get()
 * resolves every provider and passes the values to newInstance, which calls the Factory
 * constructor with them in that fixed order. newInstance can be called directly when the use cases
 * are already at hand.
 */
package com.selrono.oneapp.control.thermostat.schedule;

import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase;
import com.selrono.oneapp.domain.devices.thermostat.ClearDailyThermostatScheduleUseCase;
import com.selrono.oneapp.domain.devices.thermostat.ClearWeeklyThermostatScheduleUseCase;
import com.selrono.oneapp.domain.devices.thermostat.ObserveThermostatScheduleUseCase;
import com.selrono.oneapp.domain.devices.thermostat.UpdateThermostatScheduleUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThermostatScheduleViewModel_Factory_Factory implements Factory<ThermostatScheduleViewModel.Factory> {
  /**
   * Each field holds a provider rather than a use case, so the use cases are resolved only when
   * get() runs.
   */
  private final Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider;

  private final Provider<ObserveThermostatScheduleUseCase> observeThermostatScheduleUseCaseProvider;

  /**
   * The daily-clear and weekly-clear use cases are distinct types with their own providers and are
   * never substituted for one another.
   */
  private final Provider<ClearDailyThermostatScheduleUseCase> clearDailyThermostatScheduleUseCaseProvider;

  private final Provider<ClearWeeklyThermostatScheduleUseCase> clearWeeklyThermostatScheduleUseCaseProvider;

  private final Provider<UpdateThermostatScheduleUseCase> updateThermostatScheduleUseCaseProvider;

  public ThermostatScheduleViewModel_Factory_Factory(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<ObserveThermostatScheduleUseCase> observeThermostatScheduleUseCaseProvider,
      Provider<ClearDailyThermostatScheduleUseCase> clearDailyThermostatScheduleUseCaseProvider,
      Provider<ClearWeeklyThermostatScheduleUseCase> clearWeeklyThermostatScheduleUseCaseProvider,
      Provider<UpdateThermostatScheduleUseCase> updateThermostatScheduleUseCaseProvider) {
    this.observeDeviceUseCaseProvider = observeDeviceUseCaseProvider;
    this.observeThermostatScheduleUseCaseProvider = observeThermostatScheduleUseCaseProvider;
    this.clearDailyThermostatScheduleUseCaseProvider = clearDailyThermostatScheduleUseCaseProvider;
    this.clearWeeklyThermostatScheduleUseCaseProvider = clearWeeklyThermostatScheduleUseCaseProvider;
    this.updateThermostatScheduleUseCaseProvider = updateThermostatScheduleUseCaseProvider;
  }

  /**
   * Resolves the five providers left to right on each call and returns a new Factory. For example,
   * if the third provider (daily clear) throws, the fourth and fifth are never asked and no
   * Factory is returned.
   */
  @Override
  public ThermostatScheduleViewModel.Factory get() {
    return newInstance(observeDeviceUseCaseProvider.get(), observeThermostatScheduleUseCaseProvider.get(), clearDailyThermostatScheduleUseCaseProvider.get(), clearWeeklyThermostatScheduleUseCaseProvider.get(), updateThermostatScheduleUseCaseProvider.get());
  }

  /**
   * Static wrapper around the constructor; argument order has to match the field order: device,
   * schedule observation, daily clear, weekly clear, update.
   */
  public static ThermostatScheduleViewModel_Factory_Factory create(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<ObserveThermostatScheduleUseCase> observeThermostatScheduleUseCaseProvider,
      Provider<ClearDailyThermostatScheduleUseCase> clearDailyThermostatScheduleUseCaseProvider,
      Provider<ClearWeeklyThermostatScheduleUseCase> clearWeeklyThermostatScheduleUseCaseProvider,
      Provider<UpdateThermostatScheduleUseCase> updateThermostatScheduleUseCaseProvider) {
    return new ThermostatScheduleViewModel_Factory_Factory(observeDeviceUseCaseProvider, observeThermostatScheduleUseCaseProvider, clearDailyThermostatScheduleUseCaseProvider, clearWeeklyThermostatScheduleUseCaseProvider, updateThermostatScheduleUseCaseProvider);
  }

  /**
   * Passes its five arguments straight to the Factory constructor in the same order. Because every
   * parameter has a distinct type, a reordering shows up as a compile error rather than a swapped
   * use case.
   */
  public static ThermostatScheduleViewModel.Factory newInstance(
      ObserveDeviceUseCase observeDeviceUseCase,
      ObserveThermostatScheduleUseCase observeThermostatScheduleUseCase,
      ClearDailyThermostatScheduleUseCase clearDailyThermostatScheduleUseCase,
      ClearWeeklyThermostatScheduleUseCase clearWeeklyThermostatScheduleUseCase,
      UpdateThermostatScheduleUseCase updateThermostatScheduleUseCase) {
    return new ThermostatScheduleViewModel.Factory(observeDeviceUseCase, observeThermostatScheduleUseCase, clearDailyThermostatScheduleUseCase, clearWeeklyThermostatScheduleUseCase, updateThermostatScheduleUseCase);
  }
}
