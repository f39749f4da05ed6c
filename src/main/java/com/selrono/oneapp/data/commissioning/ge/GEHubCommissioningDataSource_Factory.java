/*
 * Builds GEHubCommissioningDataSource objects from five providers: location, group and
 * hub-commissioning services, the classification-to-product-type mapper and the error mapper. The
 * constructor stores the providers without resolving them. get() asks each one for a value in
 * field order and forwards the five results to newInstance, which calls the constructor, so each
 * get() gives a new instance. create is a static route to the same factory constructor, and
 * newInstance serves code that already has the dependencies.
 */
package com.selrono.oneapp.data.commissioning.ge;

import com.zalnorel.cbygekit.services.commission.HubCommissionService;
import com.zalnorel.cbygekit.services.groups.GroupService;
import com.zalnorel.cbygekit.services.locations.LocationService;
import com.selrono.oneapp.data.devices.ge.DeviceClassificationToGEProductTypeMapper;
import com.selrono.oneapp.data.errors.GEErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GEHubCommissioningDataSource_Factory implements Factory<GEHubCommissioningDataSource> {
  private final Provider<LocationService> geLocationServiceProvider;

  private final Provider<GroupService> geRoomServiceProvider;

  /**
   * Holds a HubCommissionService, a different type from the CommissionService that
   * GECommissioningDataSource_Factory uses.
   */
  private final Provider<HubCommissionService> commissioningServiceProvider;

  private final Provider<DeviceClassificationToGEProductTypeMapper> classificationMapperProvider;

  private final Provider<GEErrorMapper> errorMapperProvider;

  /**
   * Keeps the providers as given. A null provider surfaces only as a NullPointerException when
   * get() calls it.
   */
  public GEHubCommissioningDataSource_Factory(Provider<LocationService> geLocationServiceProvider,
      Provider<GroupService> geRoomServiceProvider,
      Provider<HubCommissionService> commissioningServiceProvider,
      Provider<DeviceClassificationToGEProductTypeMapper> classificationMapperProvider,
      Provider<GEErrorMapper> errorMapperProvider) {
    this.geLocationServiceProvider = geLocationServiceProvider;
    this.geRoomServiceProvider = geRoomServiceProvider;
    this.commissioningServiceProvider = commissioningServiceProvider;
    this.classificationMapperProvider = classificationMapperProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  @Override
  public GEHubCommissioningDataSource get() {
    // Arguments are evaluated left to right, so if a provider throws, the later providers are
    // never asked and no instance is built.
    return newInstance(geLocationServiceProvider.get(), geRoomServiceProvider.get(), commissioningServiceProvider.get(), classificationMapperProvider.get(), errorMapperProvider.get());
  }

  public static GEHubCommissioningDataSource_Factory create(
      Provider<LocationService> geLocationServiceProvider,
      Provider<GroupService> geRoomServiceProvider,
      Provider<HubCommissionService> commissioningServiceProvider,
      Provider<DeviceClassificationToGEProductTypeMapper> classificationMapperProvider,
      Provider<GEErrorMapper> errorMapperProvider) {
    return new GEHubCommissioningDataSource_Factory(geLocationServiceProvider, geRoomServiceProvider, commissioningServiceProvider, classificationMapperProvider, errorMapperProvider);
  }

  public static GEHubCommissioningDataSource newInstance(LocationService geLocationService,
      GroupService geRoomService, HubCommissionService commissioningService,
      DeviceClassificationToGEProductTypeMapper classificationMapper, GEErrorMapper errorMapper) {
    return new GEHubCommissioningDataSource(geLocationService, geRoomService, commissioningService, classificationMapper, errorMapper);
  }
}
