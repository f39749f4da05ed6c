/*
 * Supplies GEOutletStateToComponentsMapper, which takes no dependencies, so one shared factory
 * serves every caller while get() still constructs a new mapper each time.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

public final class GEOutletStateToComponentsMapper_Factory implements Factory<GEOutletStateToComponentsMapper> {
  @Override
  public GEOutletStateToComponentsMapper get() {
    return newInstance();
  }

  public static GEOutletStateToComponentsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GEOutletStateToComponentsMapper newInstance() {
    return new GEOutletStateToComponentsMapper();
  }

  /**
   * This holder class delays creating the shared factory until create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final GEOutletStateToComponentsMapper_Factory INSTANCE = new GEOutletStateToComponentsMapper_Factory();
  }
}
