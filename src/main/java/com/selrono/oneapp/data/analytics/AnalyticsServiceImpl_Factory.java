/*
 * Gives Dagger one shared factory whose get() creates a new AnalyticsServiceImpl, which needs no
 * dependencies, on each call.
 */
package com.selrono.oneapp.data.analytics;

import dagger.internal.Factory;

public final class AnalyticsServiceImpl_Factory implements Factory<AnalyticsServiceImpl> {
  @Override
  public AnalyticsServiceImpl get() {
    return newInstance();
  }

  public static AnalyticsServiceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AnalyticsServiceImpl newInstance() {
    return new AnalyticsServiceImpl();
  }

  /**
   * Initialized once by the JVM on the first create() call; later calls reuse it.
   */
  private static final class InstanceHolder {
    private static final AnalyticsServiceImpl_Factory INSTANCE = new AnalyticsServiceImpl_Factory();
  }
}
