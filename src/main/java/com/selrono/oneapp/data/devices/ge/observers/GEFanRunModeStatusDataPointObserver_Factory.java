/*
 * Wires GEFanRunModeStatusDataPointObserver into Dagger by holding providers for the DeviceService
 * and for the map that links each DataPoint subclass to a GEDataPointToComponentsMapper. Dagger
 * can use the constructor directly or the static create method; either way, get resolves both
 * dependencies and newInstance builds a new observer from them.
 */
package com.selrono.oneapp.data.devices.ge.observers;

import com.zalnorel.cbygekit.services.devices.DeviceService;
import com.zalnorel.cbygekit.services.devices.datapoint.DataPoint;
import com.selrono.oneapp.data.devices.ge.mappers.GEDataPointToComponentsMapper;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class GEFanRunModeStatusDataPointObserver_Factory implements Factory<GEFanRunModeStatusDataPointObserver> {
  private final Provider<DeviceService> deviceServiceProvider;

  /**
   * Map keys are DataPoint classes, and the wildcard mapper type lets one map hold mappers for
   * different point types.
   */
  private final Provider<Map<Class<? extends DataPoint>, GEDataPointToComponentsMapper<?>>> mappersProvider;

  public GEFanRunModeStatusDataPointObserver_Factory(
      Provider<DeviceService> deviceServiceProvider,
      Provider<Map<Class<? extends DataPoint>, GEDataPointToComponentsMapper<?>>> mappersProvider) {
    this.deviceServiceProvider = deviceServiceProvider;
    this.mappersProvider = mappersProvider;
  }

  @Override
  public GEFanRunModeStatusDataPointObserver get() {
    return newInstance(deviceServiceProvider.get(), mappersProvider.get());
  }

  public static GEFanRunModeStatusDataPointObserver_Factory create(
      Provider<DeviceService> deviceServiceProvider,
      Provider<Map<Class<? extends DataPoint>, GEDataPointToComponentsMapper<?>>> mappersProvider) {
    return new GEFanRunModeStatusDataPointObserver_Factory(deviceServiceProvider, mappersProvider);
  }

  public static GEFanRunModeStatusDataPointObserver newInstance(DeviceService deviceService,
      Map<Class<? extends DataPoint>, GEDataPointToComponentsMapper<?>> mappers) {
    // Nothing is cached here: each call yields a separate observer instance.
    return new GEFanRunModeStatusDataPointObserver(deviceService, mappers);
  }
}
