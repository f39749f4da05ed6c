/*
 * Dagger factory that builds a RealDeviceRepository from three data sources: the GE device source,
 * the GE device-time source and the Tuya device source. Each source comes from its own provider
 * held in a field. get() resolves all three providers and passes the results to newInstance, which
 * calls the constructor in that same order.
 */
package com.selrono.oneapp.data.devices;

import com.selrono.oneapp.data.devices.ge.GEDeviceDataSource;
import com.selrono.oneapp.data.devices.ge.GEDeviceTimeDataSource;
import com.selrono.oneapp.data.devices.tuya.TuyaDeviceDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealDeviceRepository_Factory implements Factory<RealDeviceRepository> {
  /**
   * Provider for the GE device data source, passed to the repository as its first argument.
   */
  private final Provider<GEDeviceDataSource> geDeviceDataSourceProvider;

  private final Provider<GEDeviceTimeDataSource> geDeviceTimeDataSourceProvider;

  /**
   * Provider for the Tuya device data source, passed as the third argument.
   */
  private final Provider<TuyaDeviceDataSource> tuyaDeviceDataSourceProvider;

  public RealDeviceRepository_Factory(Provider<GEDeviceDataSource> geDeviceDataSourceProvider,
      Provider<GEDeviceTimeDataSource> geDeviceTimeDataSourceProvider,
      Provider<TuyaDeviceDataSource> tuyaDeviceDataSourceProvider) {
    this.geDeviceDataSourceProvider = geDeviceDataSourceProvider;
    this.geDeviceTimeDataSourceProvider = geDeviceTimeDataSourceProvider;
    this.tuyaDeviceDataSourceProvider = tuyaDeviceDataSourceProvider;
  }

  @Override
  public RealDeviceRepository get() {
    // The three providers are called left to right on every get(), so a new repository is built
    // each time with whatever instances the providers return.
    return newInstance(geDeviceDataSourceProvider.get(), geDeviceTimeDataSourceProvider.get(), tuyaDeviceDataSourceProvider.get());
  }

  public static RealDeviceRepository_Factory create(
      Provider<GEDeviceDataSource> geDeviceDataSourceProvider,
      Provider<GEDeviceTimeDataSource> geDeviceTimeDataSourceProvider,
      Provider<TuyaDeviceDataSource> tuyaDeviceDataSourceProvider) {
    return new RealDeviceRepository_Factory(geDeviceDataSourceProvider, geDeviceTimeDataSourceProvider, tuyaDeviceDataSourceProvider);
  }

  public static RealDeviceRepository newInstance(GEDeviceDataSource geDeviceDataSource,
      GEDeviceTimeDataSource geDeviceTimeDataSource,
      TuyaDeviceDataSource tuyaDeviceDataSource) {
    // The arguments keep the constructor's order. All three have distinct types, so a swapped
    // order would fail to compile rather than wire wrongly.
    return new RealDeviceRepository(geDeviceDataSource, geDeviceTimeDataSource, tuyaDeviceDataSource);
  }
}
