/*
 * Dagger factory that builds a GEDeviceConnectionDataSource around the GE DeviceService, which is
 * taken from a provider when get() runs.
 */
package com.selrono.oneapp.data.devices.ge;

import com.zalnorel.cbygekit.services.devices.DeviceService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GEDeviceConnectionDataSource_Factory implements Factory<GEDeviceConnectionDataSource> {
  private final Provider<DeviceService> deviceServiceProvider;

  public GEDeviceConnectionDataSource_Factory(Provider<DeviceService> deviceServiceProvider) {
    this.deviceServiceProvider = deviceServiceProvider;
  }

  @Override
  public GEDeviceConnectionDataSource get() {
    // The provider is asked on every call, and each call makes a new data source.
    return newInstance(deviceServiceProvider.get());
  }

  public static GEDeviceConnectionDataSource_Factory create(
      Provider<DeviceService> deviceServiceProvider) {
    // Each factory is bound to the provider passed in, so this makes a new factory instead of
    // returning a shared one.
    return new GEDeviceConnectionDataSource_Factory(deviceServiceProvider);
  }

  public static GEDeviceConnectionDataSource newInstance(DeviceService deviceService) {
    return new GEDeviceConnectionDataSource(deviceService);
  }
}
