/*
 * Builds GEFanModeStatusDataPointToComponentsMapper objects that wrap a GEFanModeToFanModeMapper.
 * create stores a provider for that inner mapper, and each get asks the provider for it and passes
 * it to newInstance, which constructs a new outer mapper.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GEFanModeStatusDataPointToComponentsMapper_Factory implements Factory<GEFanModeStatusDataPointToComponentsMapper> {
  private final Provider<GEFanModeToFanModeMapper> mapperProvider;

  public GEFanModeStatusDataPointToComponentsMapper_Factory(
      Provider<GEFanModeToFanModeMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GEFanModeStatusDataPointToComponentsMapper get() {
    return newInstance(mapperProvider.get());
  }

  public static GEFanModeStatusDataPointToComponentsMapper_Factory create(
      Provider<GEFanModeToFanModeMapper> mapperProvider) {
    return new GEFanModeStatusDataPointToComponentsMapper_Factory(mapperProvider);
  }

  /**
   * Usable directly when the caller already holds the inner mapper and needs no provider.
   */
  public static GEFanModeStatusDataPointToComponentsMapper newInstance(
      GEFanModeToFanModeMapper mapper) {
    return new GEFanModeStatusDataPointToComponentsMapper(mapper);
  }
}
