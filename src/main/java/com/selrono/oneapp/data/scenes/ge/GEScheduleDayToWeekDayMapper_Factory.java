/*
 * Supplies GEScheduleDayToWeekDayMapper, which has no constructor arguments. get() and
 * newInstance() create a fresh mapper each time, and create() reuses the one factory held in
 * InstanceHolder.
 */
package com.selrono.oneapp.data.scenes.ge;

import dagger.internal.Factory;

public final class GEScheduleDayToWeekDayMapper_Factory implements Factory<GEScheduleDayToWeekDayMapper> {
  @Override
  public GEScheduleDayToWeekDayMapper get() {
    return newInstance();
  }

  public static GEScheduleDayToWeekDayMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GEScheduleDayToWeekDayMapper newInstance() {
    return new GEScheduleDayToWeekDayMapper();
  }

  /**
   * The JVM initialises this once, when create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final GEScheduleDayToWeekDayMapper_Factory INSTANCE = new GEScheduleDayToWeekDayMapper_Factory();
  }
}
