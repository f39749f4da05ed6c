/*
 * Builds ScheduleSetpointsToGEScheduleSetpointsMapper objects from three providers: the
 * setpoint-to-schedule-item mapper, the week-day-to-GE-week-day mapper and the
 * thermostat-mode-to-schedule-type mapper. create or the constructor stores them, get resolves
 * them once per call in that order, and newInstance hands them to the mapper constructor. The
 * finished mapper is one of the dependencies that GEThermostatScheduleDataSource_Factory takes,
 * and it needs the same mode and setpoint mapper types that
 * ThermostatScheduleToGEDataPointsMapper_Factory also uses.
 */
package com.selrono.oneapp.data.devices.thermostat;

import com.selrono.oneapp.data.datetime.WeekDayToGEWeekDayMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleSetpointsToGEScheduleSetpointsMapper_Factory implements Factory<ScheduleSetpointsToGEScheduleSetpointsMapper> {
  /**
   * Its product is built by ThermostatScheduleSetpointToGEThermostatScheduleItemMapper_Factory,
   * which in turn needs a temperature mapper.
   */
  private final Provider<ThermostatScheduleSetpointToGEThermostatScheduleItemMapper> setpointToGEScheduleItemMapperProvider;

  private final Provider<WeekDayToGEWeekDayMapper> weekDayToGEWeekDayMapperProvider;

  private final Provider<ThermostatModeToGEScheduleTypeMapper> thermostatModeToGEScheduleTypeMapperProvider;

  public ScheduleSetpointsToGEScheduleSetpointsMapper_Factory(
      Provider<ThermostatScheduleSetpointToGEThermostatScheduleItemMapper> setpointToGEScheduleItemMapperProvider,
      Provider<WeekDayToGEWeekDayMapper> weekDayToGEWeekDayMapperProvider,
      Provider<ThermostatModeToGEScheduleTypeMapper> thermostatModeToGEScheduleTypeMapperProvider) {
    this.setpointToGEScheduleItemMapperProvider = setpointToGEScheduleItemMapperProvider;
    this.weekDayToGEWeekDayMapperProvider = weekDayToGEWeekDayMapperProvider;
    this.thermostatModeToGEScheduleTypeMapperProvider = thermostatModeToGEScheduleTypeMapperProvider;
  }

  @Override
  public ScheduleSetpointsToGEScheduleSetpointsMapper get() {
    // A new mapper comes back on every call, and the three dependencies are resolved left to right
    // in the order that newInstance declares.
    return newInstance(setpointToGEScheduleItemMapperProvider.get(), weekDayToGEWeekDayMapperProvider.get(), thermostatModeToGEScheduleTypeMapperProvider.get());
  }

  public static ScheduleSetpointsToGEScheduleSetpointsMapper_Factory create(
      Provider<ThermostatScheduleSetpointToGEThermostatScheduleItemMapper> setpointToGEScheduleItemMapperProvider,
      Provider<WeekDayToGEWeekDayMapper> weekDayToGEWeekDayMapperProvider,
      Provider<ThermostatModeToGEScheduleTypeMapper> thermostatModeToGEScheduleTypeMapperProvider) {
    return new ScheduleSetpointsToGEScheduleSetpointsMapper_Factory(setpointToGEScheduleItemMapperProvider, weekDayToGEWeekDayMapperProvider, thermostatModeToGEScheduleTypeMapperProvider);
  }

  /**
   * Direct construction path for callers holding resolved mappers; the parameter order (setpoint,
   * week day, mode) must match the constructor.
   */
  public static ScheduleSetpointsToGEScheduleSetpointsMapper newInstance(
      ThermostatScheduleSetpointToGEThermostatScheduleItemMapper setpointToGEScheduleItemMapper,
      WeekDayToGEWeekDayMapper weekDayToGEWeekDayMapper,
      ThermostatModeToGEScheduleTypeMapper thermostatModeToGEScheduleTypeMapper) {
    return new ScheduleSetpointsToGEScheduleSetpointsMapper(setpointToGEScheduleItemMapper, weekDayToGEWeekDayMapper, thermostatModeToGEScheduleTypeMapper);
  }
}
