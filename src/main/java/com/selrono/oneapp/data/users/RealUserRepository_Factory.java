/*
 * Supplies RealUserRepository instances from five stored Providers: two user data sources, a
 * DeviceService, a LocationService and a GEErrorMapper. The constructor and create() only keep the
 * Providers. Each get() resolves all five in declaration order and passes them by position to
 * newInstance, which calls the RealUserRepository constructor. No instance is cached, so repeated
 * get() calls return distinct objects unless a Provider itself returns shared values.
 */
package com.selrono.oneapp.data.users;

import com.zalnorel.cbygekit.services.devices.DeviceService;
import com.zalnorel.cbygekit.services.locations.LocationService;
import com.selrono.oneapp.data.errors.GEErrorMapper;
import com.selrono.oneapp.data.users.ge.GEUserDataSource;
import com.selrono.oneapp.data.users.tuya.TuyaUserDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealUserRepository_Factory implements Factory<RealUserRepository> {
  /**
   * These five fields follow the same parameter order as create, the constructor and newInstance.
   * Keeping all four lists aligned is what routes each dependency to the right slot.
   */
  private final Provider<GEUserDataSource> geDataSourceProvider;

  private final Provider<TuyaUserDataSource> tuyaUserDataSourceProvider;

  private final Provider<DeviceService> deviceServiceProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<GEErrorMapper> geErrorMapperProvider;

  public RealUserRepository_Factory(Provider<GEUserDataSource> geDataSourceProvider,
      Provider<TuyaUserDataSource> tuyaUserDataSourceProvider,
      Provider<DeviceService> deviceServiceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<GEErrorMapper> geErrorMapperProvider) {
    this.geDataSourceProvider = geDataSourceProvider;
    this.tuyaUserDataSourceProvider = tuyaUserDataSourceProvider;
    this.deviceServiceProvider = deviceServiceProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.geErrorMapperProvider = geErrorMapperProvider;
  }

  @Override
  public RealUserRepository get() {
    // All five Providers are queried on every call; if any one throws, no repository is built.
    return newInstance(geDataSourceProvider.get(), tuyaUserDataSourceProvider.get(), deviceServiceProvider.get(), locationServiceProvider.get(), geErrorMapperProvider.get());
  }

  public static RealUserRepository_Factory create(Provider<GEUserDataSource> geDataSourceProvider,
      Provider<TuyaUserDataSource> tuyaUserDataSourceProvider,
      Provider<DeviceService> deviceServiceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<GEErrorMapper> geErrorMapperProvider) {
    return new RealUserRepository_Factory(geDataSourceProvider, tuyaUserDataSourceProvider, deviceServiceProvider, locationServiceProvider, geErrorMapperProvider);
  }

  public static RealUserRepository newInstance(GEUserDataSource geDataSource,
      TuyaUserDataSource tuyaUserDataSource, DeviceService deviceService,
      LocationService locationService, GEErrorMapper geErrorMapper) {
    return new RealUserRepository(geDataSource, tuyaUserDataSource, deviceService, locationService, geErrorMapper);
  }
}
