/*
 * Supplies GESolConfigToComponentsMapper, which has no constructor arguments, through a lazily
 * created shared factory whose get() builds a new mapper on each call.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

public final class GESolConfigToComponentsMapper_Factory implements Factory<GESolConfigToComponentsMapper> {
  @Override
  public GESolConfigToComponentsMapper get() {
    return newInstance();
  }

  /**
   * Every call returns the same holder instance.
   */
  public static GESolConfigToComponentsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GESolConfigToComponentsMapper newInstance() {
    return new GESolConfigToComponentsMapper();
  }

  private static final class InstanceHolder {
    private static final GESolConfigToComponentsMapper_Factory INSTANCE = new GESolConfigToComponentsMapper_Factory();
  }
}
