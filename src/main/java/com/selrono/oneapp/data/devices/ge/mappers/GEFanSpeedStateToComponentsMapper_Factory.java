/*
 * Builds GEFanSpeedStateToComponentsMapper objects around a GEFanSpeedToFanSpeedMapper. create
 * stores a provider for that mapper, and get asks it for the current mapper and passes it to
 * newInstance, which constructs the outer mapper.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GEFanSpeedStateToComponentsMapper_Factory implements Factory<GEFanSpeedStateToComponentsMapper> {
  private final Provider<GEFanSpeedToFanSpeedMapper> fanSpeedMapperProvider;

  public GEFanSpeedStateToComponentsMapper_Factory(
      Provider<GEFanSpeedToFanSpeedMapper> fanSpeedMapperProvider) {
    this.fanSpeedMapperProvider = fanSpeedMapperProvider;
  }

  @Override
  public GEFanSpeedStateToComponentsMapper get() {
    return newInstance(fanSpeedMapperProvider.get());
  }

  public static GEFanSpeedStateToComponentsMapper_Factory create(
      Provider<GEFanSpeedToFanSpeedMapper> fanSpeedMapperProvider) {
    return new GEFanSpeedStateToComponentsMapper_Factory(fanSpeedMapperProvider);
  }

  /**
   * Creates a new mapper on each call with whatever fan speed mapper the caller supplies; no
   * caching happens here.
   */
  public static GEFanSpeedStateToComponentsMapper newInstance(
      GEFanSpeedToFanSpeedMapper fanSpeedMapper) {
    return new GEFanSpeedStateToComponentsMapper(fanSpeedMapper);
  }
}
