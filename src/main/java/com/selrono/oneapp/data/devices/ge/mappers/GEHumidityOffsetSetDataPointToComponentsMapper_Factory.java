/*
 * Builds GEHumidityOffsetSetDataPointToComponentsMapper objects with no dependencies; create
 * returns the shared factory from InstanceHolder, and get calls newInstance, so every call yields
 * a new mapper.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

public final class GEHumidityOffsetSetDataPointToComponentsMapper_Factory implements Factory<GEHumidityOffsetSetDataPointToComponentsMapper> {
  @Override
  public GEHumidityOffsetSetDataPointToComponentsMapper get() {
    return newInstance();
  }

  public static GEHumidityOffsetSetDataPointToComponentsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GEHumidityOffsetSetDataPointToComponentsMapper newInstance() {
    return new GEHumidityOffsetSetDataPointToComponentsMapper();
  }

  /**
   * Initialized when create first reads INSTANCE, so the factory is built once and lazily.
   */
  private static final class InstanceHolder {
    private static final GEHumidityOffsetSetDataPointToComponentsMapper_Factory INSTANCE = new GEHumidityOffsetSetDataPointToComponentsMapper_Factory();
  }
}
