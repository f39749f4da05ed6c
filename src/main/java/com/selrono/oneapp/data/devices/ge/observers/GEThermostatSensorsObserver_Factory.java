/*
 * Creates GEThermostatSensorsObserver objects from a DeviceService and a single
 * GEThermostatSensorsToSensorsMapper, rather than the DataPoint-keyed mapper map that the sibling
 * data point factories pass along. get() resolves both providers and forwards them to newInstance.
 */
package com.selrono.oneapp.data.devices.ge.observers;

import com.zalnorel.cbygekit.services.devices.DeviceService;
import com.selrono.oneapp.data.devices.ge.mappers.GEThermostatSensorsToSensorsMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GEThermostatSensorsObserver_Factory implements Factory<GEThermostatSensorsObserver> {
  private final Provider<DeviceService> deviceServiceProvider;

  private final Provider<GEThermostatSensorsToSensorsMapper> mapperProvider;

  public GEThermostatSensorsObserver_Factory(
      Provider<DeviceService> deviceServiceProvider,
      Provider<GEThermostatSensorsToSensorsMapper> mapperProvider) {
    this.deviceServiceProvider = deviceServiceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GEThermostatSensorsObserver get() {
    // A fresh observer is constructed on each call; whether the service and mapper are shared
    // depends on what the providers return.
    return newInstance(deviceServiceProvider.get(), mapperProvider.get());
  }

  public static GEThermostatSensorsObserver_Factory create(
      Provider<DeviceService> deviceServiceProvider,
      Provider<GEThermostatSensorsToSensorsMapper> mapperProvider) {
    return new GEThermostatSensorsObserver_Factory(deviceServiceProvider, mapperProvider);
  }

  /**
   * Argument order matches the observer constructor: the service first, then the mapper.
   */
  public static GEThermostatSensorsObserver newInstance(DeviceService deviceService, GEThermostatSensorsToSensorsMapper mapper) {
    return new GEThermostatSensorsObserver(deviceService, mapper);
  }
}
