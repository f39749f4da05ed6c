/*
 * Builds GEThermostatSensorScheduleToThermostatSensorScheduleMapper objects from two providers,
 * the week-day mapper and the external-sensor-id-to-device-id mapper. The providers are stored at
 * construction and resolved only in get, which forwards them through newInstance to the mapper
 * constructor. The result is the sensor schedule mapper that
 * GEThermostatScheduleDataSource_Factory passes to the data source.
 */
package com.selrono.oneapp.data.devices.thermostat;

import com.selrono.oneapp.data.datetime.GEWeekDayToWeekDayMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEThermostatExternalSensorIdToDeviceIdMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GEThermostatSensorScheduleToThermostatSensorScheduleMapper_Factory implements Factory<GEThermostatSensorScheduleToThermostatSensorScheduleMapper> {
  private final Provider<GEWeekDayToWeekDayMapper> weekDayMapperProvider;

  private final Provider<GEThermostatExternalSensorIdToDeviceIdMapper> deviceIdMapperProvider;

  public GEThermostatSensorScheduleToThermostatSensorScheduleMapper_Factory(
      Provider<GEWeekDayToWeekDayMapper> weekDayMapperProvider,
      Provider<GEThermostatExternalSensorIdToDeviceIdMapper> deviceIdMapperProvider) {
    this.weekDayMapperProvider = weekDayMapperProvider;
    this.deviceIdMapperProvider = deviceIdMapperProvider;
  }

  @Override
  public GEThermostatSensorScheduleToThermostatSensorScheduleMapper get() {
    // Resolves the week-day mapper first and the device-id mapper second on every call, so each
    // get returns a new mapper.
    return newInstance(weekDayMapperProvider.get(), deviceIdMapperProvider.get());
  }

  public static GEThermostatSensorScheduleToThermostatSensorScheduleMapper_Factory create(
      Provider<GEWeekDayToWeekDayMapper> weekDayMapperProvider,
      Provider<GEThermostatExternalSensorIdToDeviceIdMapper> deviceIdMapperProvider) {
    return new GEThermostatSensorScheduleToThermostatSensorScheduleMapper_Factory(weekDayMapperProvider, deviceIdMapperProvider);
  }

  /**
   * Takes already-built mappers in the same order as get and constructs a new sensor schedule
   * mapper each time.
   */
  public static GEThermostatSensorScheduleToThermostatSensorScheduleMapper newInstance(
      GEWeekDayToWeekDayMapper weekDayMapper, GEThermostatExternalSensorIdToDeviceIdMapper deviceIdMapper) {
    return new GEThermostatSensorScheduleToThermostatSensorScheduleMapper(weekDayMapper, deviceIdMapper);
  }
}
