/*
 * Builds a SceneScheduleToGESceneServiceScheduleMapper from a WeekDayToGEScheduleDayMapper and a
 * FadeTimeToGEScheduleFadeMapper. Each get() call resolves the day mapper, then the fade mapper,
 * and hands both to newInstance(). Unlike the dependency-free factories that reuse one instance,
 * create() returns a new factory on every call.
 */
package com.selrono.oneapp.data.scenes.ge;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SceneScheduleToGESceneServiceScheduleMapper_Factory implements Factory<SceneScheduleToGESceneServiceScheduleMapper> {
  private final Provider<WeekDayToGEScheduleDayMapper> dayMapperProvider;

  private final Provider<FadeTimeToGEScheduleFadeMapper> fadeMapperProvider;

  public SceneScheduleToGESceneServiceScheduleMapper_Factory(
      Provider<WeekDayToGEScheduleDayMapper> dayMapperProvider,
      Provider<FadeTimeToGEScheduleFadeMapper> fadeMapperProvider) {
    this.dayMapperProvider = dayMapperProvider;
    this.fadeMapperProvider = fadeMapperProvider;
  }

  @Override
  public SceneScheduleToGESceneServiceScheduleMapper get() {
    return newInstance(dayMapperProvider.get(), fadeMapperProvider.get());
  }

  public static SceneScheduleToGESceneServiceScheduleMapper_Factory create(
      Provider<WeekDayToGEScheduleDayMapper> dayMapperProvider,
      Provider<FadeTimeToGEScheduleFadeMapper> fadeMapperProvider) {
    return new SceneScheduleToGESceneServiceScheduleMapper_Factory(dayMapperProvider, fadeMapperProvider);
  }

  /**
   * A static path that constructs the mapper directly from ready instances, bypassing both
   * providers.
   */
  public static SceneScheduleToGESceneServiceScheduleMapper newInstance(
      WeekDayToGEScheduleDayMapper dayMapper, FadeTimeToGEScheduleFadeMapper fadeMapper) {
    return new SceneScheduleToGESceneServiceScheduleMapper(dayMapper, fadeMapper);
  }
}
