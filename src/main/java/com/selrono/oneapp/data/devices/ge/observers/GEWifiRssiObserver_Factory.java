/*
 * Builds GEWifiRssiObserver by combining a DeviceService with two other observers: a
 * GEQueryWifiRssiAndIpCommandPollingObserver and a GEWifiRssiDataPointObserver. All three come
 * from providers that are stored at construction and called only in get(), so building the factory
 * does not yet build either inner observer.
 */
package com.selrono.oneapp.data.devices.ge.observers;

import com.zalnorel.cbygekit.services.devices.DeviceService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GEWifiRssiObserver_Factory implements Factory<GEWifiRssiObserver> {
  private final Provider<DeviceService> deviceServiceProvider;

  private final Provider<GEQueryWifiRssiAndIpCommandPollingObserver> commandObserverProvider;

  /**
   * Provider for the data point observer, a type GEWifiRssiDataPointObserver_Factory in this
   * package also produces.
   */
  private final Provider<GEWifiRssiDataPointObserver> dataPointObserverProvider;

  public GEWifiRssiObserver_Factory(Provider<DeviceService> deviceServiceProvider,
      Provider<GEQueryWifiRssiAndIpCommandPollingObserver> commandObserverProvider,
      Provider<GEWifiRssiDataPointObserver> dataPointObserverProvider) {
    this.deviceServiceProvider = deviceServiceProvider;
    this.commandObserverProvider = commandObserverProvider;
    this.dataPointObserverProvider = dataPointObserverProvider;
  }

  @Override
  public GEWifiRssiObserver get() {
    // Resolves the service, then the command observer, then the data point observer, and builds a
    // new GEWifiRssiObserver from them on every call.
    return newInstance(
        deviceServiceProvider.get(), commandObserverProvider.get(), dataPointObserverProvider.get());
  }

  public static GEWifiRssiObserver_Factory create(
      Provider<DeviceService> deviceServiceProvider,
      Provider<GEQueryWifiRssiAndIpCommandPollingObserver> commandObserverProvider,
      Provider<GEWifiRssiDataPointObserver> dataPointObserverProvider) {
    return new GEWifiRssiObserver_Factory(deviceServiceProvider, commandObserverProvider, dataPointObserverProvider);
  }

  /**
   * Parameter order matches the GEWifiRssiObserver constructor; callers holding ready-made inner
   * observers can use this without any providers.
   */
  public static GEWifiRssiObserver newInstance(DeviceService deviceService, GEQueryWifiRssiAndIpCommandPollingObserver commandObserver, GEWifiRssiDataPointObserver dataPointObserver) {
    return new GEWifiRssiObserver(deviceService, commandObserver, dataPointObserver);
  }
}
