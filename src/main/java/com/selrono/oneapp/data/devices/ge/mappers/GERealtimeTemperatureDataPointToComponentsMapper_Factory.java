/*
 * Builds GERealtimeTemperatureDataPointToComponentsMapper from a GETemperatureToTemperatureMapper
 * supplied by a provider. The provider is queried inside get(), not when the factory is made, so
 * each mapper gets whatever the provider yields at that moment.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GERealtimeTemperatureDataPointToComponentsMapper_Factory implements Factory<GERealtimeTemperatureDataPointToComponentsMapper> {
  private final Provider<GETemperatureToTemperatureMapper> mapperProvider;

  public GERealtimeTemperatureDataPointToComponentsMapper_Factory(
      Provider<GETemperatureToTemperatureMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GERealtimeTemperatureDataPointToComponentsMapper get() {
    // Nothing checks the stored provider earlier, so a null provider passed to the constructor
    // fails here with a NullPointerException.
    return newInstance(mapperProvider.get());
  }

  public static GERealtimeTemperatureDataPointToComponentsMapper_Factory create(
      Provider<GETemperatureToTemperatureMapper> mapperProvider) {
    return new GERealtimeTemperatureDataPointToComponentsMapper_Factory(mapperProvider);
  }

  public static GERealtimeTemperatureDataPointToComponentsMapper newInstance(
      GETemperatureToTemperatureMapper mapper) {
    return new GERealtimeTemperatureDataPointToComponentsMapper(mapper);
  }
}
