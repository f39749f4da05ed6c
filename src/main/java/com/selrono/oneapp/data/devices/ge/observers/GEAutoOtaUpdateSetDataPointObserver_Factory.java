/*
 * Creates GEAutoOtaUpdateSetDataPointObserver instances for Dagger. It keeps a DeviceService
 * provider and a provider of the mapper map keyed by DataPoint class, and resolves neither until
 * get runs. get then hands both values to newInstance, which calls the observer constructor, so no
 * observer is reused between calls.
 */
package com.selrono.oneapp.data.devices.ge.observers;

import com.zalnorel.cbygekit.services.devices.DeviceService;
import com.zalnorel.cbygekit.services.devices.datapoint.DataPoint;
import com.selrono.oneapp.data.devices.ge.mappers.GEDataPointToComponentsMapper;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class GEAutoOtaUpdateSetDataPointObserver_Factory implements Factory<GEAutoOtaUpdateSetDataPointObserver> {
  private final Provider<DeviceService> deviceServiceProvider;

  private final Provider<Map<Class<? extends DataPoint>, GEDataPointToComponentsMapper<?>>> mappersProvider;

  public GEAutoOtaUpdateSetDataPointObserver_Factory(
      Provider<DeviceService> deviceServiceProvider,
      Provider<Map<Class<? extends DataPoint>, GEDataPointToComponentsMapper<?>>> mappersProvider) {
    this.deviceServiceProvider = deviceServiceProvider;
    this.mappersProvider = mappersProvider;
  }

  @Override
  public GEAutoOtaUpdateSetDataPointObserver get() {
    return newInstance(deviceServiceProvider.get(), mappersProvider.get());
  }

  /**
   * Static creation path that only stores the providers, so nothing is resolved until the first
   * get.
   */
  public static GEAutoOtaUpdateSetDataPointObserver_Factory create(
      Provider<DeviceService> deviceServiceProvider,
      Provider<Map<Class<? extends DataPoint>, GEDataPointToComponentsMapper<?>>> mappersProvider) {
    return new GEAutoOtaUpdateSetDataPointObserver_Factory(deviceServiceProvider, mappersProvider);
  }

  /**
   * Use this when the service and map are already in hand; it bypasses both providers.
   */
  public static GEAutoOtaUpdateSetDataPointObserver newInstance(DeviceService deviceService,
      Map<Class<? extends DataPoint>, GEDataPointToComponentsMapper<?>> mappers) {
    return new GEAutoOtaUpdateSetDataPointObserver(deviceService, mappers);
  }
}
