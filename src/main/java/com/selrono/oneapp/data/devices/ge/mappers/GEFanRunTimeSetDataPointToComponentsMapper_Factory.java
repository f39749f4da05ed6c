/*
 * Builds GEFanRunTimeSetDataPointToComponentsMapper objects that depend on a
 * GEFanRunTimeToFanRunTimeMapper. create wraps a provider for that dependency, and get resolves it
 * and hands it to newInstance, which constructs a new outer mapper each time.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GEFanRunTimeSetDataPointToComponentsMapper_Factory implements Factory<GEFanRunTimeSetDataPointToComponentsMapper> {
  private final Provider<GEFanRunTimeToFanRunTimeMapper> mapperProvider;

  public GEFanRunTimeSetDataPointToComponentsMapper_Factory(
      Provider<GEFanRunTimeToFanRunTimeMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GEFanRunTimeSetDataPointToComponentsMapper get() {
    // The dependency is requested anew on each call, so whether it is shared is set by the
    // provider's own binding.
    return newInstance(mapperProvider.get());
  }

  public static GEFanRunTimeSetDataPointToComponentsMapper_Factory create(
      Provider<GEFanRunTimeToFanRunTimeMapper> mapperProvider) {
    return new GEFanRunTimeSetDataPointToComponentsMapper_Factory(mapperProvider);
  }

  public static GEFanRunTimeSetDataPointToComponentsMapper newInstance(
      GEFanRunTimeToFanRunTimeMapper mapper) {
    return new GEFanRunTimeSetDataPointToComponentsMapper(mapper);
  }
}
