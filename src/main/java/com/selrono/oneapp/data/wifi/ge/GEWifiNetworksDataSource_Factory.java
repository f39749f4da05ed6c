/*
 * Supplies GEWifiNetworksDataSource instances to Dagger's object graph through the Factory
 * interface. Six Provider fields hold the data source's dependencies; get() pulls one value from
 * each and hands them to newInstance, which calls the constructor. create() only wraps the
 * providers, so nothing is resolved until get() is called. newInstance lets a caller that already
 * holds the six dependencies skip the providers entirely.
 */
package com.selrono.oneapp.data.wifi.ge;

import com.zalnorel.cbygekit.services.devices.DeviceService;
import com.selrono.oneapp.data.commissioning.ge.GECommissioningDataSource;
import com.selrono.oneapp.data.commissioning.ge.GEHubCommissioningDataSource;
import com.selrono.oneapp.data.devices.ge.GEDeviceDataSource;
import com.selrono.oneapp.data.errors.GEErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GEWifiNetworksDataSource_Factory implements Factory<GEWifiNetworksDataSource> {
  /**
   * Each provider is asked for a value on every get() call, not once at construction; whether that
   * yields a shared or a fresh object is up to the provider.
   */
  private final Provider<GEDeviceDataSource> deviceDataSourceProvider;

  private final Provider<GECommissioningDataSource> commissioningDataSourceProvider;

  private final Provider<GEHubCommissioningDataSource> hubCommissioningDataSourceProvider;

  private final Provider<DeviceService> deviceServiceProvider;

  private final Provider<GEWifiScanToWifiScanMapper> mapperProvider;

  private final Provider<GEErrorMapper> errorMapperProvider;

  public GEWifiNetworksDataSource_Factory(Provider<GEDeviceDataSource> deviceDataSourceProvider,
      Provider<GECommissioningDataSource> commissioningDataSourceProvider,
      Provider<GEHubCommissioningDataSource> hubCommissioningDataSourceProvider,
      Provider<DeviceService> deviceServiceProvider,
      Provider<GEWifiScanToWifiScanMapper> mapperProvider,
      Provider<GEErrorMapper> errorMapperProvider) {
    this.deviceDataSourceProvider = deviceDataSourceProvider;
    this.commissioningDataSourceProvider = commissioningDataSourceProvider;
    this.hubCommissioningDataSourceProvider = hubCommissioningDataSourceProvider;
    this.deviceServiceProvider = deviceServiceProvider;
    this.mapperProvider = mapperProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  @Override
  public GEWifiNetworksDataSource get() {
    // Java evaluates arguments left to right, so the providers are queried in this order:
    // deviceDataSource, commissioningDataSource, hubCommissioningDataSource, deviceService,
    // mapper, errorMapper. Each call builds a new GEWifiNetworksDataSource.
    return newInstance(deviceDataSourceProvider.get(), commissioningDataSourceProvider.get(), hubCommissioningDataSourceProvider.get(), deviceServiceProvider.get(), mapperProvider.get(), errorMapperProvider.get());
  }

  public static GEWifiNetworksDataSource_Factory create(
      Provider<GEDeviceDataSource> deviceDataSourceProvider,
      Provider<GECommissioningDataSource> commissioningDataSourceProvider,
      Provider<GEHubCommissioningDataSource> hubCommissioningDataSourceProvider,
      Provider<DeviceService> deviceServiceProvider,
      Provider<GEWifiScanToWifiScanMapper> mapperProvider,
      Provider<GEErrorMapper> errorMapperProvider) {
    return new GEWifiNetworksDataSource_Factory(deviceDataSourceProvider, commissioningDataSourceProvider, hubCommissioningDataSourceProvider, deviceServiceProvider, mapperProvider, errorMapperProvider);
  }

  /**
   * Builds the data source directly from ready dependencies without touching any provider; get()
   * routes through here, so both paths construct it the same way.
   */
  public static GEWifiNetworksDataSource newInstance(GEDeviceDataSource deviceDataSource,
      GECommissioningDataSource commissioningDataSource,
      GEHubCommissioningDataSource hubCommissioningDataSource, DeviceService deviceService,
      GEWifiScanToWifiScanMapper mapper, GEErrorMapper errorMapper) {
    return new GEWifiNetworksDataSource(deviceDataSource, commissioningDataSource, hubCommissioningDataSource, deviceService, mapper, errorMapper);
  }
}
