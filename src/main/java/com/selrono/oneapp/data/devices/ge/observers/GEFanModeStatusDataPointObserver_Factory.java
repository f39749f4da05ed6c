/*
 * Builds GEFanModeStatusDataPointObserver for Dagger from two providers: one for the DeviceService
 * and one for a map from DataPoint classes to their component mappers. get resolves both providers
 * at call time and hands the values to newInstance, which constructs a new observer on every call.
 */
package com.selrono.oneapp.data.devices.ge.observers;

import com.zalnorel.cbygekit.services.devices.DeviceService;
import com.zalnorel.cbygekit.services.devices.datapoint.DataPoint;
import com.selrono.oneapp.data.devices.ge.mappers.GEDataPointToComponentsMapper;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class GEFanModeStatusDataPointObserver_Factory implements Factory<GEFanModeStatusDataPointObserver> {
  private final Provider<DeviceService> deviceServiceProvider;

  /**
   * Holds the mapper registry keyed by data point class; the map goes to the observer by
   * reference, exactly as the provider returns it.
   */
  private final Provider<Map<Class<? extends DataPoint>, GEDataPointToComponentsMapper<?>>> mappersProvider;

  public GEFanModeStatusDataPointObserver_Factory(Provider<DeviceService> deviceServiceProvider,
      Provider<Map<Class<? extends DataPoint>, GEDataPointToComponentsMapper<?>>> mappersProvider) {
    this.deviceServiceProvider = deviceServiceProvider;
    this.mappersProvider = mappersProvider;
  }

  @Override
  public GEFanModeStatusDataPointObserver get() {
    // Both providers are read on each call in this order: device service first, then mappers.
    return newInstance(deviceServiceProvider.get(), mappersProvider.get());
  }

  public static GEFanModeStatusDataPointObserver_Factory create(
      Provider<DeviceService> deviceServiceProvider,
      Provider<Map<Class<? extends DataPoint>, GEDataPointToComponentsMapper<?>>> mappersProvider) {
    return new GEFanModeStatusDataPointObserver_Factory(deviceServiceProvider, mappersProvider);
  }

  public static GEFanModeStatusDataPointObserver newInstance(DeviceService deviceService,
      Map<Class<? extends DataPoint>, GEDataPointToComponentsMapper<?>> mappers) {
    return new GEFanModeStatusDataPointObserver(deviceService, mappers);
  }
}
