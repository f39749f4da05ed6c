/*
 * Builds RealFirmwareRepository from a GEFirmwareDataSource and a TuyaFirmwareDataSource. get()
 * resolves both sources on every call before constructing the repository, and newInstance accepts
 * sources that already exist for direct construction.
 */
package com.selrono.oneapp.data.firmware;

import com.selrono.oneapp.data.firmware.ge.GEFirmwareDataSource;
import com.selrono.oneapp.data.firmware.tuya.TuyaFirmwareDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealFirmwareRepository_Factory implements Factory<RealFirmwareRepository> {
  /**
   * This is kept as a provider so that the data source is looked up only when get() runs, not when
   * the factory is created.
   */
  private final Provider<GEFirmwareDataSource> geFirmwareDataSourceProvider;

  private final Provider<TuyaFirmwareDataSource> tuyaFirmwareDataSourceProvider;

  public RealFirmwareRepository_Factory(
      Provider<GEFirmwareDataSource> geFirmwareDataSourceProvider,
      Provider<TuyaFirmwareDataSource> tuyaFirmwareDataSourceProvider) {
    this.geFirmwareDataSourceProvider = geFirmwareDataSourceProvider;
    this.tuyaFirmwareDataSourceProvider = tuyaFirmwareDataSourceProvider;
  }

  @Override
  public RealFirmwareRepository get() {
    // The two data sources have different types, so their order cannot be swapped without a
    // compile error, and each call returns a new repository.
    return newInstance(geFirmwareDataSourceProvider.get(), tuyaFirmwareDataSourceProvider.get());
  }

  public static RealFirmwareRepository_Factory create(
      Provider<GEFirmwareDataSource> geFirmwareDataSourceProvider,
      Provider<TuyaFirmwareDataSource> tuyaFirmwareDataSourceProvider) {
    return new RealFirmwareRepository_Factory(geFirmwareDataSourceProvider, tuyaFirmwareDataSourceProvider);
  }

  public static RealFirmwareRepository newInstance(GEFirmwareDataSource geFirmwareDataSource,
      TuyaFirmwareDataSource tuyaFirmwareDataSource) {
    return new RealFirmwareRepository(geFirmwareDataSource, tuyaFirmwareDataSource);
  }
}
