/*
 * Provides FadeTimeToGEScheduleFadeMapper, which takes no dependencies. Every get() or
 * newInstance() call returns a new mapper, and create() returns the single factory kept in
 * InstanceHolder.
 */
package com.selrono.oneapp.data.scenes.ge;

import dagger.internal.Factory;

public final class FadeTimeToGEScheduleFadeMapper_Factory implements Factory<FadeTimeToGEScheduleFadeMapper> {
  @Override
  public FadeTimeToGEScheduleFadeMapper get() {
    return newInstance();
  }

  public static FadeTimeToGEScheduleFadeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FadeTimeToGEScheduleFadeMapper newInstance() {
    return new FadeTimeToGEScheduleFadeMapper();
  }

  /**
   * The JVM builds this instance once, the first time create() is called.
   */
  private static final class InstanceHolder {
    private static final FadeTimeToGEScheduleFadeMapper_Factory INSTANCE = new FadeTimeToGEScheduleFadeMapper_Factory();
  }
}
