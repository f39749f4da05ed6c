/*
 * Produces GEThermostatRunModeStatusDataPointObserver objects from a DeviceService provider and a
 * provider of the DataPoint-class-to-mapper map. The providers are held from construction or
 * create, asked for values only inside get(), and the results go to newInstance, which calls the
 * observer's constructor.
 */
package com.selrono.oneapp.data.devices.ge.observers;

import com.zalnorel.cbygekit.services.devices.DeviceService;
import com.zalnorel.cbygekit.services.devices.datapoint.DataPoint;
import com.selrono.oneapp.data.devices.ge.mappers.GEDataPointToComponentsMapper;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class GEThermostatRunModeStatusDataPointObserver_Factory implements Factory<GEThermostatRunModeStatusDataPointObserver> {
  private final Provider<DeviceService> deviceServiceProvider;

  private final Provider<Map<Class<? extends DataPoint>, GEDataPointToComponentsMapper<?>>> mappersProvider;

  /**
   * Neither provider is checked for null here, so a null provider only fails with a
   * NullPointerException once get() calls it.
   */
  public GEThermostatRunModeStatusDataPointObserver_Factory(
      Provider<DeviceService> deviceServiceProvider,
      Provider<Map<Class<? extends DataPoint>, GEDataPointToComponentsMapper<?>>> mappersProvider) {
    this.deviceServiceProvider = deviceServiceProvider;
    this.mappersProvider = mappersProvider;
  }

  @Override
  public GEThermostatRunModeStatusDataPointObserver get() {
    // Produces a new observer on every call; the providers are called in argument order, device
    // service first.
    return newInstance(deviceServiceProvider.get(), mappersProvider.get());
  }

  public static GEThermostatRunModeStatusDataPointObserver_Factory create(
      Provider<DeviceService> deviceServiceProvider,
      Provider<Map<Class<? extends DataPoint>, GEDataPointToComponentsMapper<?>>> mappersProvider) {
    return new GEThermostatRunModeStatusDataPointObserver_Factory(deviceServiceProvider, mappersProvider);
  }

  /**
   * Skips the providers, for callers that already hold both dependencies.
   */
  public static GEThermostatRunModeStatusDataPointObserver newInstance(DeviceService deviceService, Map<Class<? extends DataPoint>, GEDataPointToComponentsMapper<?>> mappers) {
    return new GEThermostatRunModeStatusDataPointObserver(deviceService, mappers);
  }
}
