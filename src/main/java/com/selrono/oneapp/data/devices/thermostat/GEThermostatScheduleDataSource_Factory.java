/*
 * Builds GEThermostatScheduleDataSource objects for Dagger from eight providers: two services
 * (device and thermostat), five schedule, mode and setpoint mappers, and an error mapper. The
 * constructor and create only store the providers. get is the one place they are resolved, once
 * per call, and it passes the values in a fixed order to newInstance, which hands them to the data
 * source constructor. newInstance can also be called directly with dependencies that are already
 * built, which skips the providers entirely.
 */
package com.selrono.oneapp.data.devices.thermostat;

import com.zalnorel.cbygekit.services.devices.DeviceService;
import com.zalnorel.cbygekit.services.devices.thermostat.ThermostatService;
import com.selrono.oneapp.data.errors.GEErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GEThermostatScheduleDataSource_Factory implements Factory<GEThermostatScheduleDataSource> {
  /**
   * Providers are stored instead of values so that each get asks them again; whether that yields a
   * new or a shared object is up to each provider.
   */
  private final Provider<DeviceService> geDeviceServiceProvider;

  private final Provider<ThermostatService> geThermostatServiceProvider;

  private final Provider<ThermostatScheduleToGEDataPointsMapper> scheduleToGEDataPointsMapperProvider;

  private final Provider<GEThermostatScheduleToThermostatScheduleMapper> geThermostatScheduleToThermostatScheduleMapperProvider;

  private final Provider<GEThermostatSensorScheduleToThermostatSensorScheduleMapper> sensorScheduleMapperProvider;

  private final Provider<ThermostatModeToGEScheduleTypeMapper> thermostatModeToGEScheduleTypeMapperProvider;

  private final Provider<ScheduleSetpointsToGEScheduleSetpointsMapper> scheduleSetpointsToGEScheduleSetpointsMapperProvider;

  private final Provider<GEErrorMapper> errorMapperProvider;

  /**
   * Only assigns fields: nothing is resolved or checked here, so a null provider shows up only
   * when get calls it.
   */
  public GEThermostatScheduleDataSource_Factory(Provider<DeviceService> geDeviceServiceProvider,
      Provider<ThermostatService> geThermostatServiceProvider,
      Provider<ThermostatScheduleToGEDataPointsMapper> scheduleToGEDataPointsMapperProvider,
      Provider<GEThermostatScheduleToThermostatScheduleMapper> geThermostatScheduleToThermostatScheduleMapperProvider,
      Provider<GEThermostatSensorScheduleToThermostatSensorScheduleMapper> sensorScheduleMapperProvider,
      Provider<ThermostatModeToGEScheduleTypeMapper> thermostatModeToGEScheduleTypeMapperProvider,
      Provider<ScheduleSetpointsToGEScheduleSetpointsMapper> scheduleSetpointsToGEScheduleSetpointsMapperProvider,
      Provider<GEErrorMapper> errorMapperProvider) {
    this.geDeviceServiceProvider = geDeviceServiceProvider;
    this.geThermostatServiceProvider = geThermostatServiceProvider;
    this.scheduleToGEDataPointsMapperProvider = scheduleToGEDataPointsMapperProvider;
    this.geThermostatScheduleToThermostatScheduleMapperProvider = geThermostatScheduleToThermostatScheduleMapperProvider;
    this.sensorScheduleMapperProvider = sensorScheduleMapperProvider;
    this.thermostatModeToGEScheduleTypeMapperProvider = thermostatModeToGEScheduleTypeMapperProvider;
    this.scheduleSetpointsToGEScheduleSetpointsMapperProvider = scheduleSetpointsToGEScheduleSetpointsMapperProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  @Override
  public GEThermostatScheduleDataSource get() {
    // Java evaluates these arguments left to right, so the providers are resolved in declaration
    // order, from the device service through to the error mapper; each value goes to the matching
    // positional parameter of newInstance.
    return newInstance(geDeviceServiceProvider.get(), geThermostatServiceProvider.get(), scheduleToGEDataPointsMapperProvider.get(), geThermostatScheduleToThermostatScheduleMapperProvider.get(), sensorScheduleMapperProvider.get(), thermostatModeToGEScheduleTypeMapperProvider.get(), scheduleSetpointsToGEScheduleSetpointsMapperProvider.get(), errorMapperProvider.get());
  }

  /**
   * Static equivalent of the constructor for wiring code that holds providers; it resolves nothing
   * and returns a new factory on each call.
   */
  public static GEThermostatScheduleDataSource_Factory create(
      Provider<DeviceService> geDeviceServiceProvider,
      Provider<ThermostatService> geThermostatServiceProvider,
      Provider<ThermostatScheduleToGEDataPointsMapper> scheduleToGEDataPointsMapperProvider,
      Provider<GEThermostatScheduleToThermostatScheduleMapper> geThermostatScheduleToThermostatScheduleMapperProvider,
      Provider<GEThermostatSensorScheduleToThermostatSensorScheduleMapper> sensorScheduleMapperProvider,
      Provider<ThermostatModeToGEScheduleTypeMapper> thermostatModeToGEScheduleTypeMapperProvider,
      Provider<ScheduleSetpointsToGEScheduleSetpointsMapper> scheduleSetpointsToGEScheduleSetpointsMapperProvider,
      Provider<GEErrorMapper> errorMapperProvider) {
    return new GEThermostatScheduleDataSource_Factory(geDeviceServiceProvider, geThermostatServiceProvider, scheduleToGEDataPointsMapperProvider, geThermostatScheduleToThermostatScheduleMapperProvider, sensorScheduleMapperProvider, thermostatModeToGEScheduleTypeMapperProvider, scheduleSetpointsToGEScheduleSetpointsMapperProvider, errorMapperProvider);
  }

  /**
   * Takes resolved dependencies in the same order get supplies them and builds a new data source
   * on every call, with no caching.
   */
  public static GEThermostatScheduleDataSource newInstance(DeviceService geDeviceService,
      ThermostatService geThermostatService,
      ThermostatScheduleToGEDataPointsMapper scheduleToGEDataPointsMapper,
      GEThermostatScheduleToThermostatScheduleMapper geThermostatScheduleToThermostatScheduleMapper,
      GEThermostatSensorScheduleToThermostatSensorScheduleMapper sensorScheduleMapper,
      ThermostatModeToGEScheduleTypeMapper thermostatModeToGEScheduleTypeMapper,
      ScheduleSetpointsToGEScheduleSetpointsMapper scheduleSetpointsToGEScheduleSetpointsMapper,
      GEErrorMapper errorMapper) {
    return new GEThermostatScheduleDataSource(geDeviceService, geThermostatService, scheduleToGEDataPointsMapper, geThermostatScheduleToThermostatScheduleMapper, sensorScheduleMapper, thermostatModeToGEScheduleTypeMapper, scheduleSetpointsToGEScheduleSetpointsMapper, errorMapper);
  }
}
