/*
 * Supplies GERealtimeHumidityDataPointToComponentsMapper, which has no dependencies. create()
 * hands out one shared factory, and get() and newInstance() both call the no-argument constructor,
 * so each call yields a distinct mapper.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

public final class GERealtimeHumidityDataPointToComponentsMapper_Factory implements Factory<GERealtimeHumidityDataPointToComponentsMapper> {
  @Override
  public GERealtimeHumidityDataPointToComponentsMapper get() {
    return newInstance();
  }

  public static GERealtimeHumidityDataPointToComponentsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GERealtimeHumidityDataPointToComponentsMapper newInstance() {
    return new GERealtimeHumidityDataPointToComponentsMapper();
  }

  /**
   * The JVM initializes this holder class once, on first access, so INSTANCE is built lazily and
   * only once.
   */
  private static final class InstanceHolder {
    private static final GERealtimeHumidityDataPointToComponentsMapper_Factory INSTANCE = new GERealtimeHumidityDataPointToComponentsMapper_Factory();
  }
}
