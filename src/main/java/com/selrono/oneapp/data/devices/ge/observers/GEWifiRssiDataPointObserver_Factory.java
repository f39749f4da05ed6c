/*
 * Creates GEWifiRssiDataPointObserver objects from a DeviceService provider and a
 * DataPoint-class-to-mapper map provider. Because this class implements Factory, which extends
 * Provider, an instance from create can serve as the data point provider that
 * GEWifiRssiObserver_Factory takes.
 */
package com.selrono.oneapp.data.devices.ge.observers;

import com.zalnorel.cbygekit.services.devices.DeviceService;
import com.zalnorel.cbygekit.services.devices.datapoint.DataPoint;
import com.selrono.oneapp.data.devices.ge.mappers.GEDataPointToComponentsMapper;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class GEWifiRssiDataPointObserver_Factory implements Factory<GEWifiRssiDataPointObserver> {
  private final Provider<DeviceService> deviceServiceProvider;

  /**
   * The map is handed to the observer whole; this class does no lookup on it.
   */
  private final Provider<Map<Class<? extends DataPoint>, GEDataPointToComponentsMapper<?>>> mappersProvider;

  public GEWifiRssiDataPointObserver_Factory(
      Provider<DeviceService> deviceServiceProvider,
      Provider<Map<Class<? extends DataPoint>, GEDataPointToComponentsMapper<?>>> mappersProvider) {
    this.deviceServiceProvider = deviceServiceProvider;
    this.mappersProvider = mappersProvider;
  }

  @Override
  public GEWifiRssiDataPointObserver get() {
    // Builds a new observer each time it is called, with the device service resolved before the
    // map.
    return newInstance(deviceServiceProvider.get(), mappersProvider.get());
  }

  public static GEWifiRssiDataPointObserver_Factory create(
      Provider<DeviceService> deviceServiceProvider,
      Provider<Map<Class<? extends DataPoint>, GEDataPointToComponentsMapper<?>>> mappersProvider) {
    return new GEWifiRssiDataPointObserver_Factory(deviceServiceProvider, mappersProvider);
  }

  /**
   * Bypasses the providers when both dependencies are already at hand.
   */
  public static GEWifiRssiDataPointObserver newInstance(DeviceService deviceService, Map<Class<? extends DataPoint>, GEDataPointToComponentsMapper<?>> mappers) {
    return new GEWifiRssiDataPointObserver(deviceService, mappers);
  }
}
