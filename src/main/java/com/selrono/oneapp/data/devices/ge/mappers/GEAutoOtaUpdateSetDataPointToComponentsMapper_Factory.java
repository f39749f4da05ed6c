/*
 * Supplies GEAutoOtaUpdateSetDataPointToComponentsMapper instances to Dagger, and the mapper is
 * built with no arguments.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

public final class GEAutoOtaUpdateSetDataPointToComponentsMapper_Factory implements Factory<GEAutoOtaUpdateSetDataPointToComponentsMapper> {
  @Override
  public GEAutoOtaUpdateSetDataPointToComponentsMapper get() {
    // Produces a new mapper on each call, because this factory does no caching.
    return newInstance();
  }

  public static GEAutoOtaUpdateSetDataPointToComponentsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GEAutoOtaUpdateSetDataPointToComponentsMapper newInstance() {
    return new GEAutoOtaUpdateSetDataPointToComponentsMapper();
  }

  private static final class InstanceHolder {
    /**
     * The JVM builds this once on first access, so every create call returns the same factory.
     */
    private static final GEAutoOtaUpdateSetDataPointToComponentsMapper_Factory INSTANCE = new GEAutoOtaUpdateSetDataPointToComponentsMapper_Factory();
  }
}
