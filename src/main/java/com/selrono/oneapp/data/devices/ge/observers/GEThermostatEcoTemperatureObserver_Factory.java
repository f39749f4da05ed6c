/*
 * Builds GEThermostatEcoTemperatureObserver for Dagger. Unlike the observers built from a mapper
 * map, it takes a single GETemperatureToTemperatureMapper alongside the DeviceService. get
 * resolves both providers, and newInstance constructs a new observer from them on every call.
 */
package com.selrono.oneapp.data.devices.ge.observers;

import com.zalnorel.cbygekit.services.devices.DeviceService;
import com.selrono.oneapp.data.devices.ge.mappers.GETemperatureToTemperatureMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GEThermostatEcoTemperatureObserver_Factory implements Factory<GEThermostatEcoTemperatureObserver> {
  private final Provider<DeviceService> deviceServiceProvider;

  /**
   * A single mapper rather than a class-keyed map; it is resolved only when get runs.
   */
  private final Provider<GETemperatureToTemperatureMapper> mapperProvider;

  public GEThermostatEcoTemperatureObserver_Factory(
      Provider<DeviceService> deviceServiceProvider,
      Provider<GETemperatureToTemperatureMapper> mapperProvider) {
    this.deviceServiceProvider = deviceServiceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GEThermostatEcoTemperatureObserver get() {
    // Resolution order is the service first, then the mapper.
    return newInstance(deviceServiceProvider.get(), mapperProvider.get());
  }

  public static GEThermostatEcoTemperatureObserver_Factory create(
      Provider<DeviceService> deviceServiceProvider,
      Provider<GETemperatureToTemperatureMapper> mapperProvider) {
    return new GEThermostatEcoTemperatureObserver_Factory(deviceServiceProvider, mapperProvider);
  }

  public static GEThermostatEcoTemperatureObserver newInstance(DeviceService deviceService,
      GETemperatureToTemperatureMapper mapper) {
    return new GEThermostatEcoTemperatureObserver(deviceService, mapper);
  }
}
