/*
 * Builds RealThermostatScheduleRepository objects around a single GEThermostatScheduleDataSource
 * provider. The provider is stored at construction and resolved on each get, so the data source's
 * own eight dependencies are built by its factory only when a repository is requested.
 */
package com.selrono.oneapp.data.devices.thermostat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealThermostatScheduleRepository_Factory implements Factory<RealThermostatScheduleRepository> {
  private final Provider<GEThermostatScheduleDataSource> geThermostatScheduleDataSourceProvider;

  public RealThermostatScheduleRepository_Factory(
      Provider<GEThermostatScheduleDataSource> geThermostatScheduleDataSourceProvider) {
    this.geThermostatScheduleDataSourceProvider = geThermostatScheduleDataSourceProvider;
  }

  @Override
  public RealThermostatScheduleRepository get() {
    // Each call resolves the data source provider again and wraps the result in a new repository.
    return newInstance(geThermostatScheduleDataSourceProvider.get());
  }

  public static RealThermostatScheduleRepository_Factory create(
      Provider<GEThermostatScheduleDataSource> geThermostatScheduleDataSourceProvider) {
    return new RealThermostatScheduleRepository_Factory(geThermostatScheduleDataSourceProvider);
  }

  public static RealThermostatScheduleRepository newInstance(
      GEThermostatScheduleDataSource geThermostatScheduleDataSource) {
    return new RealThermostatScheduleRepository(geThermostatScheduleDataSource);
  }
}
