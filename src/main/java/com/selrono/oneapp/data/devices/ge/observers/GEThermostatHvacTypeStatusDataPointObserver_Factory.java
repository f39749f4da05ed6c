/*
 * Creates GEThermostatHvacTypeStatusDataPointObserver for injection by Dagger. Both dependencies,
 * the DeviceService and the map linking each DataPoint class to its GEDataPointToComponentsMapper,
 * arrive as providers. get resolves them at call time and passes the values to newInstance, whose
 * constructor call means no two gets return the same observer.
 */
package com.selrono.oneapp.data.devices.ge.observers;

import com.zalnorel.cbygekit.services.devices.DeviceService;
import com.zalnorel.cbygekit.services.devices.datapoint.DataPoint;
import com.selrono.oneapp.data.devices.ge.mappers.GEDataPointToComponentsMapper;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class GEThermostatHvacTypeStatusDataPointObserver_Factory implements Factory<GEThermostatHvacTypeStatusDataPointObserver> {
  private final Provider<DeviceService> deviceServiceProvider;

  /**
   * Wildcard mapper values let one map hold mappers for different DataPoint subclasses.
   */
  private final Provider<Map<Class<? extends DataPoint>, GEDataPointToComponentsMapper<?>>> mappersProvider;

  public GEThermostatHvacTypeStatusDataPointObserver_Factory(
      Provider<DeviceService> deviceServiceProvider,
      Provider<Map<Class<? extends DataPoint>, GEDataPointToComponentsMapper<?>>> mappersProvider) {
    this.deviceServiceProvider = deviceServiceProvider;
    this.mappersProvider = mappersProvider;
  }

  @Override
  public GEThermostatHvacTypeStatusDataPointObserver get() {
    return newInstance(deviceServiceProvider.get(), mappersProvider.get());
  }

  public static GEThermostatHvacTypeStatusDataPointObserver_Factory create(
      Provider<DeviceService> deviceServiceProvider,
      Provider<Map<Class<? extends DataPoint>, GEDataPointToComponentsMapper<?>>> mappersProvider) {
    // create and the constructor are equivalent ways to store the providers; nothing is resolved
    // before get is called.
    return new GEThermostatHvacTypeStatusDataPointObserver_Factory(deviceServiceProvider, mappersProvider);
  }

  public static GEThermostatHvacTypeStatusDataPointObserver newInstance(
      DeviceService deviceService,
      Map<Class<? extends DataPoint>, GEDataPointToComponentsMapper<?>> mappers) {
    return new GEThermostatHvacTypeStatusDataPointObserver(deviceService, mappers);
  }
}
