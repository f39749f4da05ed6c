/*
 * Builds a GESceneActionModelToDeviceStateMapper, whose only dependency is a
 * GEFanSpeedToFanSpeedMapper. The fan-speed mapper stays behind its provider until get() runs. It
 * is then fetched and passed to newInstance(), which calls the constructor. If the provider
 * throws, the exception propagates out of get() and no mapper is built.
 */
package com.selrono.oneapp.data.scenes.ge;

import com.selrono.oneapp.data.devices.ge.mappers.GEFanSpeedToFanSpeedMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GESceneActionModelToDeviceStateMapper_Factory implements Factory<GESceneActionModelToDeviceStateMapper> {
  private final Provider<GEFanSpeedToFanSpeedMapper> fanSpeedMapperProvider;

  public GESceneActionModelToDeviceStateMapper_Factory(
      Provider<GEFanSpeedToFanSpeedMapper> fanSpeedMapperProvider) {
    this.fanSpeedMapperProvider = fanSpeedMapperProvider;
  }

  @Override
  public GESceneActionModelToDeviceStateMapper get() {
    return newInstance(fanSpeedMapperProvider.get());
  }

  public static GESceneActionModelToDeviceStateMapper_Factory create(
      Provider<GEFanSpeedToFanSpeedMapper> fanSpeedMapperProvider) {
    return new GESceneActionModelToDeviceStateMapper_Factory(fanSpeedMapperProvider);
  }

  public static GESceneActionModelToDeviceStateMapper newInstance(
      GEFanSpeedToFanSpeedMapper fanSpeedMapper) {
    return new GESceneActionModelToDeviceStateMapper(fanSpeedMapper);
  }
}
