/*
 * Builds GELocationToLocationMapper with no dependencies, returning a new mapper from each get.
 */
package com.selrono.oneapp.data.locations.ge;

import dagger.internal.Factory;

public final class GELocationToLocationMapper_Factory implements Factory<GELocationToLocationMapper> {
  @Override
  public GELocationToLocationMapper get() {
    return newInstance();
  }

  public static GELocationToLocationMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GELocationToLocationMapper newInstance() {
    return new GELocationToLocationMapper();
  }

  /**
   * Loads on the first create call, so the shared factory is made once and lazily.
   */
  private static final class InstanceHolder {
    private static final GELocationToLocationMapper_Factory INSTANCE = new GELocationToLocationMapper_Factory();
  }
}
