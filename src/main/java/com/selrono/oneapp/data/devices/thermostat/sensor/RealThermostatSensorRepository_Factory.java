/*
 * Produces RealThermostatSensorRepository objects backed by a GEThermostatSensorDataSource
 * obtained from the stored provider on each get call.
 */
package com.selrono.oneapp.data.devices.thermostat.sensor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealThermostatSensorRepository_Factory implements Factory<RealThermostatSensorRepository> {
  /**
   * Holds the concrete data source class rather than an interface, so only that class can back the
   * real sensor repository.
   */
  private final Provider<GEThermostatSensorDataSource> geSensorDataSourceProvider;

  public RealThermostatSensorRepository_Factory(
      Provider<GEThermostatSensorDataSource> geSensorDataSourceProvider) {
    this.geSensorDataSourceProvider = geSensorDataSourceProvider;
  }

  /**
   * Requests the data source on every call, so repositories share one data source only if the
   * provider is scoped that way.
   */
  @Override
  public RealThermostatSensorRepository get() {
    return newInstance(geSensorDataSourceProvider.get());
  }

  public static RealThermostatSensorRepository_Factory create(
      Provider<GEThermostatSensorDataSource> geSensorDataSourceProvider) {
    return new RealThermostatSensorRepository_Factory(geSensorDataSourceProvider);
  }

  public static RealThermostatSensorRepository newInstance(
      GEThermostatSensorDataSource geSensorDataSource) {
    return new RealThermostatSensorRepository(geSensorDataSource);
  }
}
