/*
 * Exposes GETemperatureOffsetSetDataPointToComponentsMapper under the wildcard
 * GEDataPointToComponentsMapper<?> type. Each get() resolves the mapper from the stored provider
 * and routes it through the static provide method, which calls GEDataPointMapperBindings.INSTANCE
 * and fails on a null result.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GEDataPointMapperBindings_ProvideGEThermostatTemperatureOffsetSetDataPointToComponentsMapperFactory implements Factory<GEDataPointToComponentsMapper<?>> {
  /**
   * Supplies GETemperatureOffsetSetDataPointToComponentsMapper, which this binding exposes through the
   * ThermostatTemperatureOffsetSet provides method.
   */
  private final Provider<GETemperatureOffsetSetDataPointToComponentsMapper> mapperProvider;

  public GEDataPointMapperBindings_ProvideGEThermostatTemperatureOffsetSetDataPointToComponentsMapperFactory(
      Provider<GETemperatureOffsetSetDataPointToComponentsMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GEDataPointToComponentsMapper<?> get() {
    // The specific mapper type is dropped here, so callers of get() see only the wildcard
    // interface.
    return provideGEThermostatTemperatureOffsetSetDataPointToComponentsMapper(mapperProvider.get());
  }

  public static GEDataPointMapperBindings_ProvideGEThermostatTemperatureOffsetSetDataPointToComponentsMapperFactory create(
      Provider<GETemperatureOffsetSetDataPointToComponentsMapper> mapperProvider) {
    // Does the same as the public constructor; the provider is the only state the new factory
    // keeps.
    return new GEDataPointMapperBindings_ProvideGEThermostatTemperatureOffsetSetDataPointToComponentsMapperFactory(mapperProvider);
  }

  public static GEDataPointToComponentsMapper<?> provideGEThermostatTemperatureOffsetSetDataPointToComponentsMapper(
      GETemperatureOffsetSetDataPointToComponentsMapper mapper) {
    // A null from the bindings object becomes a NullPointerException at this point instead of
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(GEDataPointMapperBindings.INSTANCE.provideGEThermostatTemperatureOffsetSetDataPointToComponentsMapper(mapper));
  }
}
