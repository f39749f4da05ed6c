/*
 * Supplies GEDeviceTimeDataSource instances for Dagger from one DeviceService provider: get()
 * resolves the provider on every call and passes the service to newInstance, which constructs a
 * new data source, while create() wraps the provider in a new factory.
 */
package com.selrono.oneapp.data.devices.ge;

import com.zalnorel.cbygekit.services.devices.DeviceService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GEDeviceTimeDataSource_Factory implements Factory<GEDeviceTimeDataSource> {
  private final Provider<DeviceService> deviceServiceProvider;

  public GEDeviceTimeDataSource_Factory(Provider<DeviceService> deviceServiceProvider) {
    this.deviceServiceProvider = deviceServiceProvider;
  }

  @Override
  public GEDeviceTimeDataSource get() {
    return newInstance(deviceServiceProvider.get());
  }

  public static GEDeviceTimeDataSource_Factory create(
      Provider<DeviceService> deviceServiceProvider) {
    return new GEDeviceTimeDataSource_Factory(deviceServiceProvider);
  }

  public static GEDeviceTimeDataSource newInstance(DeviceService deviceService) {
    return new GEDeviceTimeDataSource(deviceService);
  }
}
