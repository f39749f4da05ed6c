/*
 * Builds GEAutoModeDeadbandSetDataPointToComponentsMapper instances for Dagger, each wired with a
 * GETemperatureToTemperatureMapper pulled from a Provider. Because each factory holds its own
 * provider, create allocates a new factory on every call instead of sharing a singleton.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GEAutoModeDeadbandSetDataPointToComponentsMapper_Factory implements Factory<GEAutoModeDeadbandSetDataPointToComponentsMapper> {
  /**
   * Queried on every get rather than at construction, so the temperature mapper is resolved
   * lazily.
   */
  private final Provider<GETemperatureToTemperatureMapper> mapperProvider;

  public GEAutoModeDeadbandSetDataPointToComponentsMapper_Factory(
      Provider<GETemperatureToTemperatureMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GEAutoModeDeadbandSetDataPointToComponentsMapper get() {
    // Whether successive mappers share one temperature mapper depends on how mapperProvider is
    // bound.
    return newInstance(mapperProvider.get());
  }

  public static GEAutoModeDeadbandSetDataPointToComponentsMapper_Factory create(
      Provider<GETemperatureToTemperatureMapper> mapperProvider) {
    return new GEAutoModeDeadbandSetDataPointToComponentsMapper_Factory(mapperProvider);
  }

  public static GEAutoModeDeadbandSetDataPointToComponentsMapper newInstance(
      GETemperatureToTemperatureMapper mapper) {
    return new GEAutoModeDeadbandSetDataPointToComponentsMapper(mapper);
  }
}
