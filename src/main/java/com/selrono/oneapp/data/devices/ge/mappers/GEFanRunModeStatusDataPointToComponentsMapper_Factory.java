/*
 * Builds GEFanRunModeStatusDataPointToComponentsMapper objects around a
 * GEFanRunStatusToFanRunModeMapper. The factory holds only a provider for that inner mapper, so
 * nothing is resolved at creation; the inner mapper is fetched when get runs and passed to
 * newInstance.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GEFanRunModeStatusDataPointToComponentsMapper_Factory implements Factory<GEFanRunModeStatusDataPointToComponentsMapper> {
  private final Provider<GEFanRunStatusToFanRunModeMapper> mapperProvider;

  public GEFanRunModeStatusDataPointToComponentsMapper_Factory(
      Provider<GEFanRunStatusToFanRunModeMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GEFanRunModeStatusDataPointToComponentsMapper get() {
    // A new outer mapper is built on every call; only the inner one may be shared, depending on
    // the provider.
    return newInstance(mapperProvider.get());
  }

  public static GEFanRunModeStatusDataPointToComponentsMapper_Factory create(
      Provider<GEFanRunStatusToFanRunModeMapper> mapperProvider) {
    return new GEFanRunModeStatusDataPointToComponentsMapper_Factory(mapperProvider);
  }

  public static GEFanRunModeStatusDataPointToComponentsMapper newInstance(
      GEFanRunStatusToFanRunModeMapper mapper) {
    return new GEFanRunModeStatusDataPointToComponentsMapper(mapper);
  }
}
