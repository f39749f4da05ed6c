/*
 * Produces RealThermostatHistoryRepository objects backed by a GEThermostatHistoryDataSource. The
 * data source is obtained from the stored provider each time get runs.
 */
package com.selrono.oneapp.data.devices.thermostat.history;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealThermostatHistoryRepository_Factory implements Factory<RealThermostatHistoryRepository> {
  /**
   * Holds the concrete data source class rather than an interface, so only that class can be
   * supplied here.
   */
  private final Provider<GEThermostatHistoryDataSource> thermostatHistoryDataSourceProvider;

  public RealThermostatHistoryRepository_Factory(
      Provider<GEThermostatHistoryDataSource> thermostatHistoryDataSourceProvider) {
    this.thermostatHistoryDataSourceProvider = thermostatHistoryDataSourceProvider;
  }

  /**
   * The data source is requested on every call, so sharing between repositories depends on the
   * provider's scope.
   */
  @Override
  public RealThermostatHistoryRepository get() {
    return newInstance(thermostatHistoryDataSourceProvider.get());
  }

  public static RealThermostatHistoryRepository_Factory create(
      Provider<GEThermostatHistoryDataSource> thermostatHistoryDataSourceProvider) {
    return new RealThermostatHistoryRepository_Factory(thermostatHistoryDataSourceProvider);
  }

  public static RealThermostatHistoryRepository newInstance(
      GEThermostatHistoryDataSource thermostatHistoryDataSource) {
    return new RealThermostatHistoryRepository(thermostatHistoryDataSource);
  }
}
