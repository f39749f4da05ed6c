/*
 * Provides GEComboStateToComponentsMapper objects to Dagger using a no-argument constructor.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

public final class GEComboStateToComponentsMapper_Factory implements Factory<GEComboStateToComponentsMapper> {
  @Override
  public GEComboStateToComponentsMapper get() {
    // Each call returns a separate mapper.
    return newInstance();
  }

  public static GEComboStateToComponentsMapper_Factory create() {
    // The factory is stateless, so one instance serves all callers.
    return InstanceHolder.INSTANCE;
  }

  public static GEComboStateToComponentsMapper newInstance() {
    return new GEComboStateToComponentsMapper();
  }

  private static final class InstanceHolder {
    private static final GEComboStateToComponentsMapper_Factory INSTANCE = new GEComboStateToComponentsMapper_Factory();
  }
}
