/*
 * Builds GEThermostatHistoryDataSource objects for Dagger from five providers: the thermostat
 * service, an error mapper, a factory for the energy-report mapper, and the location and device
 * data sources. The constructor only stores the providers, and nothing is resolved until get runs.
 * get asks each provider for a value in parameter order and passes the results to newInstance.
 * create wraps the constructor, and newInstance lets code that already holds the dependencies
 * build the data source without providers.
 */
package com.selrono.oneapp.data.devices.thermostat.history;

import com.zalnorel.cbygekit.services.devices.thermostat.ThermostatService;
import com.selrono.oneapp.data.devices.ge.GEDeviceDataSource;
import com.selrono.oneapp.data.errors.GEErrorMapper;
import com.selrono.oneapp.data.locations.ge.GELocationDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GEThermostatHistoryDataSource_Factory implements Factory<GEThermostatHistoryDataSource> {
  private final Provider<ThermostatService> thermostatServiceProvider;

  private final Provider<GEErrorMapper> errorMapperProvider;

  /**
   * Holds the mapper's Factory type rather than a mapper, and this class passes that factory
   * through unchanged.
   */
  private final Provider<GEEnergyReportStatusToThermostatWorkEventMapper.Factory> mapperFactoryProvider;

  private final Provider<GELocationDataSource> geLocationDataSourceProvider;

  private final Provider<GEDeviceDataSource> geDeviceDataSourceProvider;

  /**
   * Only stores the providers; no dependency is resolved until get is called.
   */
  public GEThermostatHistoryDataSource_Factory(
      Provider<ThermostatService> thermostatServiceProvider,
      Provider<GEErrorMapper> errorMapperProvider,
      Provider<GEEnergyReportStatusToThermostatWorkEventMapper.Factory> mapperFactoryProvider,
      Provider<GELocationDataSource> geLocationDataSourceProvider,
      Provider<GEDeviceDataSource> geDeviceDataSourceProvider) {
    this.thermostatServiceProvider = thermostatServiceProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.mapperFactoryProvider = mapperFactoryProvider;
    this.geLocationDataSourceProvider = geLocationDataSourceProvider;
    this.geDeviceDataSourceProvider = geDeviceDataSourceProvider;
  }

  /**
   * Each call asks all five providers again, so whether the dependencies are shared or new per
   * call depends on how those providers are scoped, not on this class.
   */
  @Override
  public GEThermostatHistoryDataSource get() {
    return newInstance(thermostatServiceProvider.get(), errorMapperProvider.get(), mapperFactoryProvider.get(), geLocationDataSourceProvider.get(), geDeviceDataSourceProvider.get());
  }

  /**
   * A static alias for the constructor with the same five providers in the same order.
   */
  public static GEThermostatHistoryDataSource_Factory create(
      Provider<ThermostatService> thermostatServiceProvider,
      Provider<GEErrorMapper> errorMapperProvider,
      Provider<GEEnergyReportStatusToThermostatWorkEventMapper.Factory> mapperFactoryProvider,
      Provider<GELocationDataSource> geLocationDataSourceProvider,
      Provider<GEDeviceDataSource> geDeviceDataSourceProvider) {
    return new GEThermostatHistoryDataSource_Factory(thermostatServiceProvider, errorMapperProvider, mapperFactoryProvider, geLocationDataSourceProvider, geDeviceDataSourceProvider);
  }

  /**
   * The argument order matches the data source constructor, and get depends on this by passing
   * provider values in the same sequence. Swapping two parameters of the same type would compile
   * but wire the wrong objects.
   */
  public static GEThermostatHistoryDataSource newInstance(
      ThermostatService thermostatService, GEErrorMapper errorMapper,
      GEEnergyReportStatusToThermostatWorkEventMapper.Factory mapperFactory,
      GELocationDataSource geLocationDataSource, GEDeviceDataSource geDeviceDataSource) {
    return new GEThermostatHistoryDataSource(thermostatService, errorMapper, mapperFactory, geLocationDataSource, geDeviceDataSource);
  }
}
