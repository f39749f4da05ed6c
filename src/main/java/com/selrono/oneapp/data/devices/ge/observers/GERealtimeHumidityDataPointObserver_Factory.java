/*
 * Supplies GERealtimeHumidityDataPointObserver to Dagger. It keeps one provider for the
 * DeviceService and one for the map, keyed by DataPoint class, whose values are
 * GEDataPointToComponentsMapper instances. get resolves both and newInstance constructs the
 * observer with them, giving a new object per call.
 */
package com.selrono.oneapp.data.devices.ge.observers;

import com.zalnorel.cbygekit.services.devices.DeviceService;
import com.zalnorel.cbygekit.services.devices.datapoint.DataPoint;
import com.selrono.oneapp.data.devices.ge.mappers.GEDataPointToComponentsMapper;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class GERealtimeHumidityDataPointObserver_Factory implements Factory<GERealtimeHumidityDataPointObserver> {
  private final Provider<DeviceService> deviceServiceProvider;

  /**
   * Resolved lazily in get; an empty map is still passed to the observer, because nothing here
   * checks its contents.
   */
  private final Provider<Map<Class<? extends DataPoint>, GEDataPointToComponentsMapper<?>>> mappersProvider;

  public GERealtimeHumidityDataPointObserver_Factory(
      Provider<DeviceService> deviceServiceProvider,
      Provider<Map<Class<? extends DataPoint>, GEDataPointToComponentsMapper<?>>> mappersProvider) {
    this.deviceServiceProvider = deviceServiceProvider;
    this.mappersProvider = mappersProvider;
  }

  @Override
  public GERealtimeHumidityDataPointObserver get() {
    return newInstance(deviceServiceProvider.get(), mappersProvider.get());
  }

  public static GERealtimeHumidityDataPointObserver_Factory create(
      Provider<DeviceService> deviceServiceProvider,
      Provider<Map<Class<? extends DataPoint>, GEDataPointToComponentsMapper<?>>> mappersProvider) {
    return new GERealtimeHumidityDataPointObserver_Factory(deviceServiceProvider, mappersProvider);
  }

  /**
   * Static, so callers can build the observer directly from ready values without a factory
   * instance.
   */
  public static GERealtimeHumidityDataPointObserver newInstance(DeviceService deviceService,
      Map<Class<? extends DataPoint>, GEDataPointToComponentsMapper<?>> mappers) {
    return new GERealtimeHumidityDataPointObserver(deviceService, mappers);
  }
}
