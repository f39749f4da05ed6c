/*
 * Builds GEAutoModeDeadbandSetDataPointObserver objects for Dagger from two providers: one for a
 * DeviceService, and one for a map from DataPoint subclass to GEDataPointToComponentsMapper. The
 * providers are stored at construction and resolved only inside get. get passes both results to
 * newInstance, so each get call produces a new observer.
 */
package com.selrono.oneapp.data.devices.ge.observers;

import com.zalnorel.cbygekit.services.devices.DeviceService;
import com.zalnorel.cbygekit.services.devices.datapoint.DataPoint;
import com.selrono.oneapp.data.devices.ge.mappers.GEDataPointToComponentsMapper;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class GEAutoModeDeadbandSetDataPointObserver_Factory implements Factory<GEAutoModeDeadbandSetDataPointObserver> {
  private final Provider<DeviceService> deviceServiceProvider;

  private final Provider<Map<Class<? extends DataPoint>, GEDataPointToComponentsMapper<?>>> mappersProvider;

  public GEAutoModeDeadbandSetDataPointObserver_Factory(
      Provider<DeviceService> deviceServiceProvider,
      Provider<Map<Class<? extends DataPoint>, GEDataPointToComponentsMapper<?>>> mappersProvider) {
    this.deviceServiceProvider = deviceServiceProvider;
    this.mappersProvider = mappersProvider;
  }

  @Override
  public GEAutoModeDeadbandSetDataPointObserver get() {
    // Both providers are queried on every call, so how they are scoped decides whether this
    // observer shares its service and map with other observers.
    return newInstance(deviceServiceProvider.get(), mappersProvider.get());
  }

  public static GEAutoModeDeadbandSetDataPointObserver_Factory create(
      Provider<DeviceService> deviceServiceProvider,
      Provider<Map<Class<? extends DataPoint>, GEDataPointToComponentsMapper<?>>> mappersProvider) {
    return new GEAutoModeDeadbandSetDataPointObserver_Factory(deviceServiceProvider, mappersProvider);
  }

  /**
   * Direct entry point that skips the providers and takes values that are already resolved.
   */
  public static GEAutoModeDeadbandSetDataPointObserver newInstance(DeviceService deviceService,
      Map<Class<? extends DataPoint>, GEDataPointToComponentsMapper<?>> mappers) {
    return new GEAutoModeDeadbandSetDataPointObserver(deviceService, mappers);
  }
}
