/*
 * Supplies GEScheduleFadeToFadeTimeMapper, which has no dependencies. Each get() or newInstance()
 * builds a new mapper, and create() always returns the same factory from InstanceHolder.
 */
package com.selrono.oneapp.data.scenes.ge;

import dagger.internal.Factory;

public final class GEScheduleFadeToFadeTimeMapper_Factory implements Factory<GEScheduleFadeToFadeTimeMapper> {
  @Override
  public GEScheduleFadeToFadeTimeMapper get() {
    return newInstance();
  }

  public static GEScheduleFadeToFadeTimeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GEScheduleFadeToFadeTimeMapper newInstance() {
    return new GEScheduleFadeToFadeTimeMapper();
  }

  /**
   * The JVM creates this instance lazily, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final GEScheduleFadeToFadeTimeMapper_Factory INSTANCE = new GEScheduleFadeToFadeTimeMapper_Factory();
  }
}
