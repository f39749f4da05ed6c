/*
 * Builds GEThermostatScheduleToThermostatScheduleMapper objects from two providers, one for the
 * temperature mapper and one for the week-day mapper. create or the constructor stores them, get
 * resolves both on each call, and newInstance passes them to the mapper constructor. The product
 * is one of the mappers that GEThermostatScheduleDataSource_Factory injects.
 */
package com.selrono.oneapp.data.devices.thermostat;

import com.selrono.oneapp.data.datetime.GEWeekDayToWeekDayMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GETemperatureToTemperatureMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GEThermostatScheduleToThermostatScheduleMapper_Factory implements Factory<GEThermostatScheduleToThermostatScheduleMapper> {
  private final Provider<GETemperatureToTemperatureMapper> temperatureMapperProvider;

  private final Provider<GEWeekDayToWeekDayMapper> weekDayMapperProvider;

  public GEThermostatScheduleToThermostatScheduleMapper_Factory(
      Provider<GETemperatureToTemperatureMapper> temperatureMapperProvider,
      Provider<GEWeekDayToWeekDayMapper> weekDayMapperProvider) {
    this.temperatureMapperProvider = temperatureMapperProvider;
    this.weekDayMapperProvider = weekDayMapperProvider;
  }

  @Override
  public GEThermostatScheduleToThermostatScheduleMapper get() {
    // The temperature mapper is resolved before the week-day mapper, and each call yields a new
    // mapper instance.
    return newInstance(temperatureMapperProvider.get(), weekDayMapperProvider.get());
  }

  public static GEThermostatScheduleToThermostatScheduleMapper_Factory create(
      Provider<GETemperatureToTemperatureMapper> temperatureMapperProvider,
      Provider<GEWeekDayToWeekDayMapper> weekDayMapperProvider) {
    return new GEThermostatScheduleToThermostatScheduleMapper_Factory(temperatureMapperProvider, weekDayMapperProvider);
  }

  /**
   * Direct path for callers that already hold both mappers; the argument order must match the
   * constructor: temperature first, then week day.
   */
  public static GEThermostatScheduleToThermostatScheduleMapper newInstance(
      GETemperatureToTemperatureMapper temperatureMapper, GEWeekDayToWeekDayMapper weekDayMapper) {
    return new GEThermostatScheduleToThermostatScheduleMapper(temperatureMapper, weekDayMapper);
  }
}
