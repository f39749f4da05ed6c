/*
 * Builds GEFirmwareDataSource objects for the dependency-injection graph by drawing each of its
 * five collaborators from a separate Provider. The public constructor and create() only store the
 * providers. get() resolves them and passes the results to newInstance(), which calls the
 * constructor directly. Code that already holds concrete dependencies can call newInstance() and
 * skip the providers entirely.
 */
package com.selrono.oneapp.data.firmware.ge;

import com.zalnorel.cbygekit.services.firmware.FirmwareService;
import com.selrono.oneapp.data.devices.ge.GEDeviceDataSource;
import com.selrono.oneapp.data.errors.GEErrorMapper;
import com.selrono.oneapp.data.locations.ge.GELocationDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GEFirmwareDataSource_Factory implements Factory<GEFirmwareDataSource> {
  private final Provider<FirmwareService> firmwareServiceProvider;

  private final Provider<GELocationDataSource> locationDataSourceProvider;

  private final Provider<GEDeviceDataSource> deviceDataSourceProvider;

  private final Provider<GEFirmwareInfoToFirmwareUpdateMapper> mapperProvider;

  private final Provider<GEErrorMapper> errorMapperProvider;

  public GEFirmwareDataSource_Factory(Provider<FirmwareService> firmwareServiceProvider,
      Provider<GELocationDataSource> locationDataSourceProvider,
      Provider<GEDeviceDataSource> deviceDataSourceProvider,
      Provider<GEFirmwareInfoToFirmwareUpdateMapper> mapperProvider,
      Provider<GEErrorMapper> errorMapperProvider) {
    this.firmwareServiceProvider = firmwareServiceProvider;
    this.locationDataSourceProvider = locationDataSourceProvider;
    this.deviceDataSourceProvider = deviceDataSourceProvider;
    this.mapperProvider = mapperProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  @Override
  public GEFirmwareDataSource get() {
    // Every call to get() asks each provider again, in the order firmware service, location
    // source, device source, mapper, error mapper. Whether those calls return shared or fresh
    // objects depends on how each provider is scoped, so this factory adds no caching of its own.
    return newInstance(firmwareServiceProvider.get(), locationDataSourceProvider.get(), deviceDataSourceProvider.get(), mapperProvider.get(), errorMapperProvider.get());
  }

  public static GEFirmwareDataSource_Factory create(
      Provider<FirmwareService> firmwareServiceProvider,
      Provider<GELocationDataSource> locationDataSourceProvider,
      Provider<GEDeviceDataSource> deviceDataSourceProvider,
      Provider<GEFirmwareInfoToFirmwareUpdateMapper> mapperProvider,
      Provider<GEErrorMapper> errorMapperProvider) {
    return new GEFirmwareDataSource_Factory(firmwareServiceProvider, locationDataSourceProvider, deviceDataSourceProvider, mapperProvider, errorMapperProvider);
  }

  /**
   * Arguments must keep the order of the GEFirmwareDataSource constructor, because this method
   * forwards them unchanged in that position.
   */
  public static GEFirmwareDataSource newInstance(FirmwareService firmwareService,
      GELocationDataSource locationDataSource, GEDeviceDataSource deviceDataSource,
      GEFirmwareInfoToFirmwareUpdateMapper mapper, GEErrorMapper errorMapper) {
    return new GEFirmwareDataSource(firmwareService, locationDataSource, deviceDataSource, mapper, errorMapper);
  }
}
