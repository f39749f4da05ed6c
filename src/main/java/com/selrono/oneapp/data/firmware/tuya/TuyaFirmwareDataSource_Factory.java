/*
 * Builds TuyaFirmwareDataSource objects from a Tuya device data source and a Tuya error mapper,
 * each drawn from its own Provider. create() and the constructor only keep the providers. get()
 * resolves both and hands them to newInstance(), which is also usable directly with ready-made
 * dependencies.
 */
package com.selrono.oneapp.data.firmware.tuya;

import com.selrono.oneapp.data.devices.tuya.TuyaDeviceDataSource;
import com.selrono.tuyasdk.TuyaErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TuyaFirmwareDataSource_Factory implements Factory<TuyaFirmwareDataSource> {
  private final Provider<TuyaDeviceDataSource> tuyaDeviceDataSourceProvider;

  private final Provider<TuyaErrorMapper> errorMapperProvider;

  public TuyaFirmwareDataSource_Factory(
      Provider<TuyaDeviceDataSource> tuyaDeviceDataSourceProvider,
      Provider<TuyaErrorMapper> errorMapperProvider) {
    this.tuyaDeviceDataSourceProvider = tuyaDeviceDataSourceProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  @Override
  public TuyaFirmwareDataSource get() {
    // Both providers are called on each get(), device source first, so every resulting data source
    // receives whatever those providers currently return.
    return newInstance(tuyaDeviceDataSourceProvider.get(), errorMapperProvider.get());
  }

  public static TuyaFirmwareDataSource_Factory create(
      Provider<TuyaDeviceDataSource> tuyaDeviceDataSourceProvider,
      Provider<TuyaErrorMapper> errorMapperProvider) {
    return new TuyaFirmwareDataSource_Factory(tuyaDeviceDataSourceProvider, errorMapperProvider);
  }

  public static TuyaFirmwareDataSource newInstance(TuyaDeviceDataSource tuyaDeviceDataSource,
      TuyaErrorMapper errorMapper) {
    return new TuyaFirmwareDataSource(tuyaDeviceDataSource, errorMapper);
  }
}
