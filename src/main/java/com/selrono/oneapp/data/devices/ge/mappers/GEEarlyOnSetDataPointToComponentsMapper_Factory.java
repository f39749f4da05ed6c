/*
 * Builds GEEarlyOnSetDataPointToComponentsMapper objects with no dependencies; get delegates to
 * newInstance, so each call yields a new mapper.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

public final class GEEarlyOnSetDataPointToComponentsMapper_Factory implements Factory<GEEarlyOnSetDataPointToComponentsMapper> {
  @Override
  public GEEarlyOnSetDataPointToComponentsMapper get() {
    return newInstance();
  }

  public static GEEarlyOnSetDataPointToComponentsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GEEarlyOnSetDataPointToComponentsMapper newInstance() {
    return new GEEarlyOnSetDataPointToComponentsMapper();
  }

  /**
   * The nested holder is initialized only when create first reads INSTANCE, giving one lazily
   * built factory shared by all callers.
   */
  private static final class InstanceHolder {
    private static final GEEarlyOnSetDataPointToComponentsMapper_Factory INSTANCE = new GEEarlyOnSetDataPointToComponentsMapper_Factory();
  }
}
