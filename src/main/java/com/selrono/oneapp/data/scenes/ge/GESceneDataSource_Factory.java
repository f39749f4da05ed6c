/*
 * Assembles a GESceneDataSource from the scene service and four helpers: a scene mapper, a
 * device-state mapper, a schedule mapper and an error mapper. Each get() resolves all five
 * providers in the order service, scene mapper, state mapper, schedule mapper, error mapper. It
 * passes the results to newInstance(), which feeds them to the constructor in that same order. The
 * constructor and create() only store the providers.
 */
package com.selrono.oneapp.data.scenes.ge;

import com.zalnorel.cbygekit.services.scenes.SceneService;
import com.selrono.oneapp.data.errors.GEErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GESceneDataSource_Factory implements Factory<GESceneDataSource> {
  /**
   * Adding a dependency means updating four parallel argument lists together: the constructor,
   * create(), get() and newInstance(). Each list must keep this same order.
   */
  private final Provider<SceneService> sceneServiceProvider;

  private final Provider<GESceneToSceneMapper> sceneMapperProvider;

  private final Provider<SceneDeviceStateToGESceneDeviceStateMapper> stateMapperProvider;

  private final Provider<SceneScheduleToGESceneServiceScheduleMapper> scheduleMapperProvider;

  private final Provider<GEErrorMapper> errorMapperProvider;

  public GESceneDataSource_Factory(Provider<SceneService> sceneServiceProvider,
      Provider<GESceneToSceneMapper> sceneMapperProvider,
      Provider<SceneDeviceStateToGESceneDeviceStateMapper> stateMapperProvider,
      Provider<SceneScheduleToGESceneServiceScheduleMapper> scheduleMapperProvider,
      Provider<GEErrorMapper> errorMapperProvider) {
    this.sceneServiceProvider = sceneServiceProvider;
    this.sceneMapperProvider = sceneMapperProvider;
    this.stateMapperProvider = stateMapperProvider;
    this.scheduleMapperProvider = scheduleMapperProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  @Override
  public GESceneDataSource get() {
    // Arguments are evaluated left to right, so if one provider throws, the later providers are
    // never asked and no data source is created.
    return newInstance(sceneServiceProvider.get(), sceneMapperProvider.get(), stateMapperProvider.get(), scheduleMapperProvider.get(), errorMapperProvider.get());
  }

  public static GESceneDataSource_Factory create(Provider<SceneService> sceneServiceProvider,
      Provider<GESceneToSceneMapper> sceneMapperProvider,
      Provider<SceneDeviceStateToGESceneDeviceStateMapper> stateMapperProvider,
      Provider<SceneScheduleToGESceneServiceScheduleMapper> scheduleMapperProvider,
      Provider<GEErrorMapper> errorMapperProvider) {
    return new GESceneDataSource_Factory(sceneServiceProvider, sceneMapperProvider, stateMapperProvider, scheduleMapperProvider, errorMapperProvider);
  }

  public static GESceneDataSource newInstance(SceneService sceneService,
      GESceneToSceneMapper sceneMapper, SceneDeviceStateToGESceneDeviceStateMapper stateMapper,
      SceneScheduleToGESceneServiceScheduleMapper scheduleMapper, GEErrorMapper errorMapper) {
    return new GESceneDataSource(sceneService, sceneMapper, stateMapper, scheduleMapper, errorMapper);
  }
}
