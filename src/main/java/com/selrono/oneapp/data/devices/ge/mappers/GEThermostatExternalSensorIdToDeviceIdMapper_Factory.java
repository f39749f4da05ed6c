/*
 * Supplies GEThermostatExternalSensorIdToDeviceIdMapper, which needs no dependencies. Callers get
 * a single shared factory from create() and a newly constructed mapper from each get().
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

public final class GEThermostatExternalSensorIdToDeviceIdMapper_Factory implements Factory<GEThermostatExternalSensorIdToDeviceIdMapper> {
  @Override
  public GEThermostatExternalSensorIdToDeviceIdMapper get() {
    return newInstance();
  }

  public static GEThermostatExternalSensorIdToDeviceIdMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GEThermostatExternalSensorIdToDeviceIdMapper newInstance() {
    return new GEThermostatExternalSensorIdToDeviceIdMapper();
  }

  /**
   * This nested class delays building INSTANCE until create() first references it.
   */
  private static final class InstanceHolder {
    private static final GEThermostatExternalSensorIdToDeviceIdMapper_Factory INSTANCE = new GEThermostatExternalSensorIdToDeviceIdMapper_Factory();
  }
}
