/*
 * Produces GEQueryWifiRssiAndIpCommandPollingObserver objects for Dagger and needs only a
 * DeviceService. get resolves the provider and newInstance calls the constructor, so each request
 * gets its own observer.
 */
package com.selrono.oneapp.data.devices.ge.observers;

import com.zalnorel.cbygekit.services.devices.DeviceService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GEQueryWifiRssiAndIpCommandPollingObserver_Factory implements Factory<GEQueryWifiRssiAndIpCommandPollingObserver> {
  private final Provider<DeviceService> deviceServiceProvider;

  public GEQueryWifiRssiAndIpCommandPollingObserver_Factory(
      Provider<DeviceService> deviceServiceProvider) {
    this.deviceServiceProvider = deviceServiceProvider;
  }

  @Override
  public GEQueryWifiRssiAndIpCommandPollingObserver get() {
    // Resolving the provider here rather than in the constructor defers obtaining the
    // DeviceService until an observer is actually requested.
    return newInstance(deviceServiceProvider.get());
  }

  public static GEQueryWifiRssiAndIpCommandPollingObserver_Factory create(
      Provider<DeviceService> deviceServiceProvider) {
    return new GEQueryWifiRssiAndIpCommandPollingObserver_Factory(deviceServiceProvider);
  }

  public static GEQueryWifiRssiAndIpCommandPollingObserver newInstance(
      DeviceService deviceService) {
    return new GEQueryWifiRssiAndIpCommandPollingObserver(deviceService);
  }
}
