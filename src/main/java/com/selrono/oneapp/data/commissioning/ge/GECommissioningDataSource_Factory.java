/*
 * Builds GECommissioningDataSource objects from eleven providers. The constructor only stores the
 * providers and resolves none of them. get() asks each provider for a value in field order and
 * hands the eleven results to newInstance, which calls the GECommissioningDataSource constructor.
 * create is a static route to the same factory constructor, and code that already holds the
 * dependencies can call newInstance directly. The factory keeps no built instance, so each get()
 * call yields a new GECommissioningDataSource.
 */
package com.selrono.oneapp.data.commissioning.ge;

import com.zalnorel.cbygekit.services.commission.CommissionService;
import com.zalnorel.cbygekit.services.devices.DeviceService;
import com.zalnorel.cbygekit.services.groups.GroupService;
import com.selrono.oneapp.data.devices.ge.DeviceClassificationToGEProductTypeMapper;
import com.selrono.oneapp.data.devices.ge.GEDeviceDataSource;
import com.selrono.oneapp.data.devices.ge.mappers.BulbTypeToGEHardwareLoadTypeMapper;
import com.selrono.oneapp.data.devices.ge.mappers.ThermostatCommissioningDeviceToThermostatInfoMapper;
import com.selrono.oneapp.data.errors.GEErrorMapper;
import com.selrono.oneapp.data.locations.ge.GELocationDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing Factory lets an injector use this class as a Provider of GECommissioningDataSource.
 * The fields are final and set once, so one factory serves any number of get() calls.
 */
public final class GECommissioningDataSource_Factory implements Factory<GECommissioningDataSource> {
  private final Provider<GEDeviceDataSource> deviceDataSourceProvider;

  private final Provider<DeviceService> deviceServiceProvider;

  private final Provider<GELocationDataSource> geLocationDataSourceProvider;

  private final Provider<GroupService> geRoomServiceProvider;

  private final Provider<CommissionService> commissionServiceProvider;

  /**
   * Supplies the hub-level commissioning source, the type that
   * GEHubCommissioningDataSource_Factory in this package builds.
   */
  private final Provider<GEHubCommissioningDataSource> geHubCommissioningDataSourceProvider;

  private final Provider<DeviceClassificationToGEProductTypeMapper> deviceClassificationToGEProductTypeMapperProvider;

  /**
   * Supplies the record-to-commissioning-device mapper, the type that
   * GEDeviceRecordToCommissioningDeviceMapper_Factory builds.
   */
  private final Provider<GEDeviceRecordToCommissioningDeviceMapper> mapperProvider;

  /**
   * Whatever this provider returns is passed to the switchLoadTypeMapper parameter of newInstance.
   */
  private final Provider<BulbTypeToGEHardwareLoadTypeMapper> switchLoadTypeMapperProvider;

  private final Provider<ThermostatCommissioningDeviceToThermostatInfoMapper> thermostatInfoMapperProvider;

  private final Provider<GEErrorMapper> errorMapperProvider;

  /**
   * Stores each provider without calling it or checking it for null. A null provider is only
   * noticed when get() dereferences it and throws NullPointerException.
   */
  public GECommissioningDataSource_Factory(Provider<GEDeviceDataSource> deviceDataSourceProvider,
      Provider<DeviceService> deviceServiceProvider,
      Provider<GELocationDataSource> geLocationDataSourceProvider,
      Provider<GroupService> geRoomServiceProvider,
      Provider<CommissionService> commissionServiceProvider,
      Provider<GEHubCommissioningDataSource> geHubCommissioningDataSourceProvider,
      Provider<DeviceClassificationToGEProductTypeMapper> deviceClassificationToGEProductTypeMapperProvider,
      Provider<GEDeviceRecordToCommissioningDeviceMapper> mapperProvider,
      Provider<BulbTypeToGEHardwareLoadTypeMapper> switchLoadTypeMapperProvider,
      Provider<ThermostatCommissioningDeviceToThermostatInfoMapper> thermostatInfoMapperProvider,
      Provider<GEErrorMapper> errorMapperProvider) {
    this.deviceDataSourceProvider = deviceDataSourceProvider;
    this.deviceServiceProvider = deviceServiceProvider;
    this.geLocationDataSourceProvider = geLocationDataSourceProvider;
    this.geRoomServiceProvider = geRoomServiceProvider;
    this.commissionServiceProvider = commissionServiceProvider;
    this.geHubCommissioningDataSourceProvider = geHubCommissioningDataSourceProvider;
    this.deviceClassificationToGEProductTypeMapperProvider = deviceClassificationToGEProductTypeMapperProvider;
    this.mapperProvider = mapperProvider;
    this.switchLoadTypeMapperProvider = switchLoadTypeMapperProvider;
    this.thermostatInfoMapperProvider = thermostatInfoMapperProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  @Override
  public GECommissioningDataSource get() {
    return newInstance(deviceDataSourceProvider.get(), deviceServiceProvider.get(), geLocationDataSourceProvider.get(), geRoomServiceProvider.get(), commissionServiceProvider.get(), geHubCommissioningDataSourceProvider.get(), deviceClassificationToGEProductTypeMapperProvider.get(), mapperProvider.get(), switchLoadTypeMapperProvider.get(), thermostatInfoMapperProvider.get(), errorMapperProvider.get());
  }

  /**
   * Static counterpart of the constructor: it takes the providers in the same order and wraps them
   * without resolving them.
   */
  public static GECommissioningDataSource_Factory create(
      Provider<GEDeviceDataSource> deviceDataSourceProvider,
      Provider<DeviceService> deviceServiceProvider,
      Provider<GELocationDataSource> geLocationDataSourceProvider,
      Provider<GroupService> geRoomServiceProvider,
      Provider<CommissionService> commissionServiceProvider,
      Provider<GEHubCommissioningDataSource> geHubCommissioningDataSourceProvider,
      Provider<DeviceClassificationToGEProductTypeMapper> deviceClassificationToGEProductTypeMapperProvider,
      Provider<GEDeviceRecordToCommissioningDeviceMapper> mapperProvider,
      Provider<BulbTypeToGEHardwareLoadTypeMapper> switchLoadTypeMapperProvider,
      Provider<ThermostatCommissioningDeviceToThermostatInfoMapper> thermostatInfoMapperProvider,
      Provider<GEErrorMapper> errorMapperProvider) {
    return new GECommissioningDataSource_Factory(deviceDataSourceProvider, deviceServiceProvider, geLocationDataSourceProvider, geRoomServiceProvider, commissionServiceProvider, geHubCommissioningDataSourceProvider, deviceClassificationToGEProductTypeMapperProvider, mapperProvider, switchLoadTypeMapperProvider, thermostatInfoMapperProvider, errorMapperProvider);
  }

  /**
   * Passes the eleven dependencies straight through in the order the GECommissioningDataSource
   * constructor takes them. get() goes through this method, so both paths build the object the
   * same way. No value is checked, so a null reaches the constructor unchanged.
   */
  public static GECommissioningDataSource newInstance(GEDeviceDataSource deviceDataSource,
      DeviceService deviceService, GELocationDataSource geLocationDataSource,
      GroupService geRoomService, CommissionService commissionService,
      GEHubCommissioningDataSource geHubCommissioningDataSource,
      DeviceClassificationToGEProductTypeMapper deviceClassificationToGEProductTypeMapper,
      GEDeviceRecordToCommissioningDeviceMapper mapper,
      BulbTypeToGEHardwareLoadTypeMapper switchLoadTypeMapper,
      ThermostatCommissioningDeviceToThermostatInfoMapper thermostatInfoMapper,
      GEErrorMapper errorMapper) {
    return new GECommissioningDataSource(deviceDataSource, deviceService, geLocationDataSource, geRoomService, commissionService, geHubCommissioningDataSource, deviceClassificationToGEProductTypeMapper, mapper, switchLoadTypeMapper, thermostatInfoMapper, errorMapper);
  }
}
