/*
 * Builds ThermostatScheduleToGEDataPointsMapper objects from three providers: the week-day mapper,
 * the thermostat-mode mapper and the setpoint mapper. The providers are stored at construction,
 * resolved once per get call in that order, and handed through newInstance to the mapper
 * constructor. Its dependencies match those of
 * ScheduleSetpointsToGEScheduleSetpointsMapper_Factory, but in a different order, with week day
 * first and setpoint last. The product is the first mapper that
 * GEThermostatScheduleDataSource_Factory receives.
 */
package com.selrono.oneapp.data.devices.thermostat;

import com.selrono.oneapp.data.datetime.WeekDayToGEWeekDayMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThermostatScheduleToGEDataPointsMapper_Factory implements Factory<ThermostatScheduleToGEDataPointsMapper> {
  /**
   * The three provider fields keep the same order as the constructor and newInstance parameters,
   * which matters when wiring code calls create positionally.
   */
  private final Provider<WeekDayToGEWeekDayMapper> weekDayMapperProvider;

  private final Provider<ThermostatModeToGEScheduleTypeMapper> thermostatModeMapperProvider;

  private final Provider<ThermostatScheduleSetpointToGEThermostatScheduleItemMapper> setpointMapperProvider;

  public ThermostatScheduleToGEDataPointsMapper_Factory(
      Provider<WeekDayToGEWeekDayMapper> weekDayMapperProvider,
      Provider<ThermostatModeToGEScheduleTypeMapper> thermostatModeMapperProvider,
      Provider<ThermostatScheduleSetpointToGEThermostatScheduleItemMapper> setpointMapperProvider) {
    this.weekDayMapperProvider = weekDayMapperProvider;
    this.thermostatModeMapperProvider = thermostatModeMapperProvider;
    this.setpointMapperProvider = setpointMapperProvider;
  }

  @Override
  public ThermostatScheduleToGEDataPointsMapper get() {
    // Resolves the week-day, mode and setpoint mappers left to right and returns a new data-points
    // mapper on every call.
    return newInstance(weekDayMapperProvider.get(), thermostatModeMapperProvider.get(), setpointMapperProvider.get());
  }

  public static ThermostatScheduleToGEDataPointsMapper_Factory create(
      Provider<WeekDayToGEWeekDayMapper> weekDayMapperProvider,
      Provider<ThermostatModeToGEScheduleTypeMapper> thermostatModeMapperProvider,
      Provider<ThermostatScheduleSetpointToGEThermostatScheduleItemMapper> setpointMapperProvider) {
    return new ThermostatScheduleToGEDataPointsMapper_Factory(weekDayMapperProvider, thermostatModeMapperProvider, setpointMapperProvider);
  }

  /**
   * Direct path with already-built mappers; unlike the setpoints mapper factory, the week-day
   * mapper comes first and the setpoint mapper last.
   */
  public static ThermostatScheduleToGEDataPointsMapper newInstance(
      WeekDayToGEWeekDayMapper weekDayMapper,
      ThermostatModeToGEScheduleTypeMapper thermostatModeMapper,
      ThermostatScheduleSetpointToGEThermostatScheduleItemMapper setpointMapper) {
    return new ThermostatScheduleToGEDataPointsMapper(weekDayMapper, thermostatModeMapper, setpointMapper);
  }
}
