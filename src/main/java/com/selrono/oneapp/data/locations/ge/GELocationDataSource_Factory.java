/*
 * Assembles GELocationDataSource from three cbygekit services (locations, devices, location
 * share), a device connection data source, three mappers and an error mapper. Each dependency
 * comes from its own Provider field, set once in the constructor. Each get resolves all eight
 * providers in field order and passes the results to newInstance, which calls the constructor with
 * the same argument order. This factory keeps no built data source of its own.
 */
package com.selrono.oneapp.data.locations.ge;

import com.zalnorel.cbygekit.services.devices.DeviceService;
import com.zalnorel.cbygekit.services.locationShare.LocationShareService;
import com.zalnorel.cbygekit.services.locations.LocationService;
import com.selrono.oneapp.data.devices.ge.GEDeviceConnectionDataSource;
import com.selrono.oneapp.data.errors.GEErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GELocationDataSource_Factory implements Factory<GELocationDataSource> {
  /**
   * The argument order runs from the services to the device connection source, then the mappers,
   * with the error mapper last; the fields, create, get and newInstance all follow this order.
   */
  private final Provider<LocationService> locationServiceProvider;

  private final Provider<DeviceService> deviceServiceProvider;

  private final Provider<LocationShareService> locationShareServiceProvider;

  private final Provider<GEDeviceConnectionDataSource> deviceConnectionDataSourceProvider;

  private final Provider<GELocationToLocationMapper> locationMapperProvider;

  private final Provider<GELocationShareListToLocationUserListMapper> locationUserMapperProvider;

  private final Provider<GELocationShareListToLocationShareListMapper> locationShareListMapperProvider;

  private final Provider<GEErrorMapper> errorMapperProvider;

  /**
   * All eight provider types are distinct, so a misordered argument fails to compile rather than
   * silently crossing dependencies.
   */
  public GELocationDataSource_Factory(Provider<LocationService> locationServiceProvider,
      Provider<DeviceService> deviceServiceProvider,
      Provider<LocationShareService> locationShareServiceProvider,
      Provider<GEDeviceConnectionDataSource> deviceConnectionDataSourceProvider,
      Provider<GELocationToLocationMapper> locationMapperProvider,
      Provider<GELocationShareListToLocationUserListMapper> locationUserMapperProvider,
      Provider<GELocationShareListToLocationShareListMapper> locationShareListMapperProvider,
      Provider<GEErrorMapper> errorMapperProvider) {
    this.locationServiceProvider = locationServiceProvider;
    this.deviceServiceProvider = deviceServiceProvider;
    this.locationShareServiceProvider = locationShareServiceProvider;
    this.deviceConnectionDataSourceProvider = deviceConnectionDataSourceProvider;
    this.locationMapperProvider = locationMapperProvider;
    this.locationUserMapperProvider = locationUserMapperProvider;
    this.locationShareListMapperProvider = locationShareListMapperProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  @Override
  public GELocationDataSource get() {
    // Each provider's get runs once per call, left to right; if one throws, the later providers
    // are not asked and no data source is built.
    return newInstance(locationServiceProvider.get(), deviceServiceProvider.get(), locationShareServiceProvider.get(), deviceConnectionDataSourceProvider.get(), locationMapperProvider.get(), locationUserMapperProvider.get(), locationShareListMapperProvider.get(), errorMapperProvider.get());
  }

  public static GELocationDataSource_Factory create(
      Provider<LocationService> locationServiceProvider,
      Provider<DeviceService> deviceServiceProvider,
      Provider<LocationShareService> locationShareServiceProvider,
      Provider<GEDeviceConnectionDataSource> deviceConnectionDataSourceProvider,
      Provider<GELocationToLocationMapper> locationMapperProvider,
      Provider<GELocationShareListToLocationUserListMapper> locationUserMapperProvider,
      Provider<GELocationShareListToLocationShareListMapper> locationShareListMapperProvider,
      Provider<GEErrorMapper> errorMapperProvider) {
    // Allocates a new factory on each call, holding the eight providers as given.
    return new GELocationDataSource_Factory(locationServiceProvider, deviceServiceProvider, locationShareServiceProvider, deviceConnectionDataSourceProvider, locationMapperProvider, locationUserMapperProvider, locationShareListMapperProvider, errorMapperProvider);
  }

  /**
   * There are no null checks here. Adding a dependency means changing the fields, the constructor,
   * get, create and this method together in one order.
   */
  public static GELocationDataSource newInstance(LocationService locationService,
      DeviceService deviceService, LocationShareService locationShareService,
      GEDeviceConnectionDataSource deviceConnectionDataSource, GELocationToLocationMapper locationMapper,
      GELocationShareListToLocationUserListMapper locationUserMapper,
      GELocationShareListToLocationShareListMapper locationShareListMapper,
      GEErrorMapper errorMapper) {
    return new GELocationDataSource(locationService, deviceService, locationShareService, deviceConnectionDataSource, locationMapper, locationUserMapper, locationShareListMapper, errorMapper);
  }
}
