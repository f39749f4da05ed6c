/*
 * Builds GETemperatureOffsetSetDataPointToComponentsMapper with a GETemperatureToTemperatureMapper
 * drawn from a provider. GERealtimeTemperatureDataPointToComponentsMapper_Factory takes the same
 * dependency. get() resolves the provider and hands the result to newInstance(), which constructs
 * the mapper.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GETemperatureOffsetSetDataPointToComponentsMapper_Factory implements Factory<GETemperatureOffsetSetDataPointToComponentsMapper> {
  private final Provider<GETemperatureToTemperatureMapper> mapperProvider;

  public GETemperatureOffsetSetDataPointToComponentsMapper_Factory(
      Provider<GETemperatureToTemperatureMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GETemperatureOffsetSetDataPointToComponentsMapper get() {
    // The provider is consulted on each call, so whether the temperature mapper is shared depends
    // on the provider, not on this factory.
    return newInstance(mapperProvider.get());
  }

  public static GETemperatureOffsetSetDataPointToComponentsMapper_Factory create(
      Provider<GETemperatureToTemperatureMapper> mapperProvider) {
    return new GETemperatureOffsetSetDataPointToComponentsMapper_Factory(mapperProvider);
  }

  public static GETemperatureOffsetSetDataPointToComponentsMapper newInstance(
      GETemperatureToTemperatureMapper mapper) {
    return new GETemperatureOffsetSetDataPointToComponentsMapper(mapper);
  }
}
