/*
 * Produces TuyaDeviceManagerDataSource from a DeviceService, a process lifecycle provider and a
 * user location provider. That data source is an input to TuyaDeviceDataSource_Factory and to both
 * observer factories in the observers package, so it sits at the base of the Tuya device chain
 * shown here. get() resolves the three providers and forwards them through newInstance(), the same
 * positional constructor call used by every path.
 */
package com.selrono.oneapp.data.devices.tuya;

import com.zalnorel.cbygekit.foundation.UserLocationProvider;
import com.zalnorel.cbygekit.services.devices.DeviceService;
import com.selrono.oneapp.data.util.ProcessLifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TuyaDeviceManagerDataSource_Factory implements Factory<TuyaDeviceManagerDataSource> {
  private final Provider<DeviceService> deviceServiceProvider;

  /**
   * The field is itself a Provider of ProcessLifecycleProvider; calling get() on it yields the
   * lifecycle provider object passed to the data source.
   */
  private final Provider<ProcessLifecycleProvider> processLifecycleProvider;

  private final Provider<UserLocationProvider> userLocationProvider;

  public TuyaDeviceManagerDataSource_Factory(Provider<DeviceService> deviceServiceProvider,
      Provider<ProcessLifecycleProvider> processLifecycleProvider,
      Provider<UserLocationProvider> userLocationProvider) {
    this.deviceServiceProvider = deviceServiceProvider;
    this.processLifecycleProvider = processLifecycleProvider;
    this.userLocationProvider = userLocationProvider;
  }

  @Override
  public TuyaDeviceManagerDataSource get() {
    // Resolves all three providers on every call and builds a new data source each time.
    return newInstance(deviceServiceProvider.get(), processLifecycleProvider.get(), userLocationProvider.get());
  }

  public static TuyaDeviceManagerDataSource_Factory create(
      Provider<DeviceService> deviceServiceProvider,
      Provider<ProcessLifecycleProvider> processLifecycleProvider,
      Provider<UserLocationProvider> userLocationProvider) {
    return new TuyaDeviceManagerDataSource_Factory(deviceServiceProvider, processLifecycleProvider, userLocationProvider);
  }

  public static TuyaDeviceManagerDataSource newInstance(DeviceService deviceService,
      ProcessLifecycleProvider processLifecycleProvider, UserLocationProvider userLocationProvider) {
    return new TuyaDeviceManagerDataSource(deviceService, processLifecycleProvider, userLocationProvider);
  }
}
