/*
 * Builds TuyaClipDataSource instances for Dagger from three providers: a
 * TuyaDeviceManagerDataSource, a TuyaPlaybackClipToClipMapper and a TuyaErrorMapper. create() only
 * stores the providers. Each later get() pulls one value from every provider and hands them to
 * newInstance(), which calls the constructor directly.
 */
package com.selrono.oneapp.data.clips.tuya;

import com.selrono.oneapp.data.devices.tuya.TuyaDeviceManagerDataSource;
import com.selrono.tuyasdk.TuyaErrorMapper;
import com.selrono.tuyasdk.device.mappers.TuyaPlaybackClipToClipMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TuyaClipDataSource_Factory implements Factory<TuyaClipDataSource> {
  private final Provider<TuyaDeviceManagerDataSource> tuyaDeviceManagerDataSourceProvider;

  private final Provider<TuyaPlaybackClipToClipMapper> tuyaClipToClipMapperProvider;

  private final Provider<TuyaErrorMapper> errorMapperProvider;

  public TuyaClipDataSource_Factory(
      Provider<TuyaDeviceManagerDataSource> tuyaDeviceManagerDataSourceProvider,
      Provider<TuyaPlaybackClipToClipMapper> tuyaClipToClipMapperProvider,
      Provider<TuyaErrorMapper> errorMapperProvider) {
    this.tuyaDeviceManagerDataSourceProvider = tuyaDeviceManagerDataSourceProvider;
    this.tuyaClipToClipMapperProvider = tuyaClipToClipMapperProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  @Override
  public TuyaClipDataSource get() {
    // The providers are asked in constructor-parameter order on every call. Each get() therefore
    // yields a new TuyaClipDataSource, though its dependencies are shared only if a provider
    // itself returns a shared object.
    return newInstance(tuyaDeviceManagerDataSourceProvider.get(), tuyaClipToClipMapperProvider.get(), errorMapperProvider.get());
  }

  public static TuyaClipDataSource_Factory create(
      Provider<TuyaDeviceManagerDataSource> tuyaDeviceManagerDataSourceProvider,
      Provider<TuyaPlaybackClipToClipMapper> tuyaClipToClipMapperProvider,
      Provider<TuyaErrorMapper> errorMapperProvider) {
    return new TuyaClipDataSource_Factory(tuyaDeviceManagerDataSourceProvider, tuyaClipToClipMapperProvider, errorMapperProvider);
  }

  /**
   * Static path that builds the data source without any providers, so the caller supplies all
   * three dependencies already built; they go to the constructor unchanged.
   */
  public static TuyaClipDataSource newInstance(
      TuyaDeviceManagerDataSource tuyaDeviceManagerDataSource,
      TuyaPlaybackClipToClipMapper tuyaClipToClipMapper, TuyaErrorMapper errorMapper) {
    return new TuyaClipDataSource(tuyaDeviceManagerDataSource, tuyaClipToClipMapper, errorMapper);
  }
}
