/*
 * Builds a GESceneScheduleToScheduleMapper from a GEScheduleDayToWeekDayMapper and a
 * GEScheduleFadeToFadeTimeMapper. On each call, get() resolves the day mapper first and then the
 * fade mapper. newInstance() passes both to the constructor in that order.
 */
package com.selrono.oneapp.data.scenes.ge;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GESceneScheduleToScheduleMapper_Factory implements Factory<GESceneScheduleToScheduleMapper> {
  /**
   * Both providers are stored as given, and neither is asked for a value until get() runs. Because
   * their types differ, passing them in the wrong order is a compile error rather than a silent
   * mix-up.
   */
  private final Provider<GEScheduleDayToWeekDayMapper> dayMapperProvider;

  private final Provider<GEScheduleFadeToFadeTimeMapper> fadeMapperProvider;

  public GESceneScheduleToScheduleMapper_Factory(
      Provider<GEScheduleDayToWeekDayMapper> dayMapperProvider,
      Provider<GEScheduleFadeToFadeTimeMapper> fadeMapperProvider) {
    this.dayMapperProvider = dayMapperProvider;
    this.fadeMapperProvider = fadeMapperProvider;
  }

  @Override
  public GESceneScheduleToScheduleMapper get() {
    return newInstance(dayMapperProvider.get(), fadeMapperProvider.get());
  }

  public static GESceneScheduleToScheduleMapper_Factory create(
      Provider<GEScheduleDayToWeekDayMapper> dayMapperProvider,
      Provider<GEScheduleFadeToFadeTimeMapper> fadeMapperProvider) {
    return new GESceneScheduleToScheduleMapper_Factory(dayMapperProvider, fadeMapperProvider);
  }

  public static GESceneScheduleToScheduleMapper newInstance(GEScheduleDayToWeekDayMapper dayMapper,
      GEScheduleFadeToFadeTimeMapper fadeMapper) {
    return new GESceneScheduleToScheduleMapper(dayMapper, fadeMapper);
  }
}
