/*
 * Dagger factory that makes a GEWeekDayToWeekDayMapper with no dependencies. The factory is one
 * shared object, created by the nested holder class the first time create() runs.
 */
package com.selrono.oneapp.data.datetime;

import dagger.internal.Factory;

/**
 * Creates an instance of [GEWeekDayToWeekDayMapper]
 */
public final class GEWeekDayToWeekDayMapper_Factory implements Factory<GEWeekDayToWeekDayMapper> {
  @Override
  public GEWeekDayToWeekDayMapper get() {
    // Each call builds a new mapper, because nothing here keeps the last one.
    return newInstance();
  }

  public static GEWeekDayToWeekDayMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GEWeekDayToWeekDayMapper newInstance() {
    return new GEWeekDayToWeekDayMapper();
  }

  private static final class InstanceHolder {
    private static final GEWeekDayToWeekDayMapper_Factory INSTANCE = new GEWeekDayToWeekDayMapper_Factory();
  }
}
