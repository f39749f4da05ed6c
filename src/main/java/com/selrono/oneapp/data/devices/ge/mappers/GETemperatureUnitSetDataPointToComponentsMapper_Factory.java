/*
 * Builds GETemperatureUnitSetDataPointToComponentsMapper from a
 * GETemperatureUnitToTemperatureUnitMapper supplied through a provider. create() pairs a provider
 * with a new factory. get() resolves that provider and routes through newInstance(), the same
 * constructor path that callers with a ready unit mapper can use directly.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GETemperatureUnitSetDataPointToComponentsMapper_Factory implements Factory<GETemperatureUnitSetDataPointToComponentsMapper> {
  private final Provider<GETemperatureUnitToTemperatureUnitMapper> mapperProvider;

  public GETemperatureUnitSetDataPointToComponentsMapper_Factory(
      Provider<GETemperatureUnitToTemperatureUnitMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GETemperatureUnitSetDataPointToComponentsMapper get() {
    // Nothing validates the stored provider, so a null provider fails here with a
    // NullPointerException rather than at construction.
    return newInstance(mapperProvider.get());
  }

  public static GETemperatureUnitSetDataPointToComponentsMapper_Factory create(
      Provider<GETemperatureUnitToTemperatureUnitMapper> mapperProvider) {
    return new GETemperatureUnitSetDataPointToComponentsMapper_Factory(mapperProvider);
  }

  public static GETemperatureUnitSetDataPointToComponentsMapper newInstance(
      GETemperatureUnitToTemperatureUnitMapper mapper) {
    return new GETemperatureUnitSetDataPointToComponentsMapper(mapper);
  }
}
