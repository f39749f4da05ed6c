/*
 * Builds GEDehumidifyDataPointObserver for Dagger from a DeviceService provider; get reads the
 * provider on each call and passes the service to newInstance, so every call returns a new
 * observer.
 */
package com.selrono.oneapp.data.devices.ge.observers;

import com.zalnorel.cbygekit.services.devices.DeviceService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GEDehumidifyDataPointObserver_Factory implements Factory<GEDehumidifyDataPointObserver> {
  private final Provider<DeviceService> deviceServiceProvider;

  public GEDehumidifyDataPointObserver_Factory(Provider<DeviceService> deviceServiceProvider) {
    this.deviceServiceProvider = deviceServiceProvider;
  }

  @Override
  public GEDehumidifyDataPointObserver get() {
    // The service comes from the provider at call time, so the provider's scope decides whether
    // observers share one DeviceService.
    return newInstance(deviceServiceProvider.get());
  }

  public static GEDehumidifyDataPointObserver_Factory create(
      Provider<DeviceService> deviceServiceProvider) {
    return new GEDehumidifyDataPointObserver_Factory(deviceServiceProvider);
  }

  public static GEDehumidifyDataPointObserver newInstance(DeviceService deviceService) {
    return new GEDehumidifyDataPointObserver(deviceService);
  }
}
