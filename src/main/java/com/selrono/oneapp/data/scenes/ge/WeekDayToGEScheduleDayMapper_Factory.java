/*
 * Supplies WeekDayToGEScheduleDayMapper, which takes no dependencies. get() and newInstance() each
 * return a new mapper, while create() hands out the one factory stored in InstanceHolder.
 */
package com.selrono.oneapp.data.scenes.ge;

import dagger.internal.Factory;

public final class WeekDayToGEScheduleDayMapper_Factory implements Factory<WeekDayToGEScheduleDayMapper> {
  @Override
  public WeekDayToGEScheduleDayMapper get() {
    return newInstance();
  }

  public static WeekDayToGEScheduleDayMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WeekDayToGEScheduleDayMapper newInstance() {
    return new WeekDayToGEScheduleDayMapper();
  }

  /**
   * The JVM builds INSTANCE only once, when create() first accesses this class.
   */
  private static final class InstanceHolder {
    private static final WeekDayToGEScheduleDayMapper_Factory INSTANCE = new WeekDayToGEScheduleDayMapper_Factory();
  }
}
