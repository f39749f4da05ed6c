/*
 * Builds a GESceneToSceneMapper from a GESceneActionModelToDeviceStateMapper and a
 * GESceneScheduleToScheduleMapper, each reached through a provider. On each call, get() resolves
 * the action mapper and then the schedule mapper, and forwards both to newInstance(). Whatever
 * those providers construct is therefore only built when get() runs.
 */
package com.selrono.oneapp.data.scenes.ge;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GESceneToSceneMapper_Factory implements Factory<GESceneToSceneMapper> {
  private final Provider<GESceneActionModelToDeviceStateMapper> actionMapperProvider;

  private final Provider<GESceneScheduleToScheduleMapper> scheduleMapperProvider;

  public GESceneToSceneMapper_Factory(
      Provider<GESceneActionModelToDeviceStateMapper> actionMapperProvider,
      Provider<GESceneScheduleToScheduleMapper> scheduleMapperProvider) {
    this.actionMapperProvider = actionMapperProvider;
    this.scheduleMapperProvider = scheduleMapperProvider;
  }

  @Override
  public GESceneToSceneMapper get() {
    return newInstance(actionMapperProvider.get(), scheduleMapperProvider.get());
  }

  public static GESceneToSceneMapper_Factory create(
      Provider<GESceneActionModelToDeviceStateMapper> actionMapperProvider,
      Provider<GESceneScheduleToScheduleMapper> scheduleMapperProvider) {
    return new GESceneToSceneMapper_Factory(actionMapperProvider, scheduleMapperProvider);
  }

  /**
   * Callers that already hold both mappers can use this without providers. The argument order
   * matches the constructor.
   */
  public static GESceneToSceneMapper newInstance(
      GESceneActionModelToDeviceStateMapper actionMapper,
      GESceneScheduleToScheduleMapper scheduleMapper) {
    return new GESceneToSceneMapper(actionMapper, scheduleMapper);
  }
}
