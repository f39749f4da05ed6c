/*
 * Dagger factory that makes a WeekDayToGEWeekDayMapper with no dependencies. The factory is one
 * shared object, created by the nested holder class the first time create() runs.
 */
package com.selrono.oneapp.data.datetime;

import dagger.internal.Factory;

/**
 * Creates an instance of [WeekDayToGEWeekDayMapper]
 */
public final class WeekDayToGEWeekDayMapper_Factory implements Factory<WeekDayToGEWeekDayMapper> {
  @Override
  public WeekDayToGEWeekDayMapper get() {
    // Each call builds a new mapper, because nothing here keeps the last one.
    return newInstance();
  }

  public static WeekDayToGEWeekDayMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WeekDayToGEWeekDayMapper newInstance() {
    return new WeekDayToGEWeekDayMapper();
  }

  private static final class InstanceHolder {
    private static final WeekDayToGEWeekDayMapper_Factory INSTANCE = new WeekDayToGEWeekDayMapper_Factory();
  }
}
