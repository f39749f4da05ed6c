/*
 * Builds a SceneDeviceStateToGESceneDeviceStateMapper from a FanSpeedToGEFanSpeedMapper and a
 * ColorToGEColorMapper, both imported from other data packages. Each get() resolves the fan-speed
 * provider before the color provider and passes the two results to newInstance(), which invokes
 * the constructor with the fan-speed mapper first. The factory keeps only the providers, so it can
 * exist before either mapper is built.
 */
package com.selrono.oneapp.data.scenes.ge;

import com.selrono.oneapp.data.colors.ge.ColorToGEColorMapper;
import com.selrono.oneapp.data.devices.ge.mappers.FanSpeedToGEFanSpeedMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SceneDeviceStateToGESceneDeviceStateMapper_Factory implements Factory<SceneDeviceStateToGESceneDeviceStateMapper> {
  /**
   * The field order matches the constructor parameters. When adding a dependency, keep the
   * constructor, create(), get() and newInstance() aligned.
   */
  private final Provider<FanSpeedToGEFanSpeedMapper> fanSpeedMapperProvider;

  private final Provider<ColorToGEColorMapper> colorMapperProvider;

  public SceneDeviceStateToGESceneDeviceStateMapper_Factory(
      Provider<FanSpeedToGEFanSpeedMapper> fanSpeedMapperProvider,
      Provider<ColorToGEColorMapper> colorMapperProvider) {
    this.fanSpeedMapperProvider = fanSpeedMapperProvider;
    this.colorMapperProvider = colorMapperProvider;
  }

  @Override
  public SceneDeviceStateToGESceneDeviceStateMapper get() {
    return newInstance(fanSpeedMapperProvider.get(), colorMapperProvider.get());
  }

  public static SceneDeviceStateToGESceneDeviceStateMapper_Factory create(
      Provider<FanSpeedToGEFanSpeedMapper> fanSpeedMapperProvider,
      Provider<ColorToGEColorMapper> colorMapperProvider) {
    return new SceneDeviceStateToGESceneDeviceStateMapper_Factory(fanSpeedMapperProvider, colorMapperProvider);
  }

  public static SceneDeviceStateToGESceneDeviceStateMapper newInstance(
      FanSpeedToGEFanSpeedMapper fanSpeedMapper, ColorToGEColorMapper colorMapper) {
    return new SceneDeviceStateToGESceneDeviceStateMapper(fanSpeedMapper, colorMapper);
  }
}
