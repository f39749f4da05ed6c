/*
 * Lets Dagger obtain the humidity offset set mapper as a GEDataPointToComponentsMapper<?>. Each
 * get() draws a mapper from the provider, passes it to the provides method on
 * GEDataPointMapperBindings.INSTANCE, and rejects a null result. Nothing is cached between calls.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GEDataPointMapperBindings_ProvideGEThermostatHumidityOffsetSetDataPointToComponentsMapperFactory implements Factory<GEDataPointToComponentsMapper<?>> {
  /**
   * Supplies GEHumidityOffsetSetDataPointToComponentsMapper, which this binding exposes through the
   * ThermostatHumidityOffsetSet provides method.
   */
  private final Provider<GEHumidityOffsetSetDataPointToComponentsMapper> mapperProvider;

  public GEDataPointMapperBindings_ProvideGEThermostatHumidityOffsetSetDataPointToComponentsMapperFactory(
      Provider<GEHumidityOffsetSetDataPointToComponentsMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  /**
   * Calls the provider on every request, so whether the same mapper comes back depends only on
   * that provider.
   */
  @Override
  public GEDataPointToComponentsMapper<?> get() {
    return provideGEThermostatHumidityOffsetSetDataPointToComponentsMapper(mapperProvider.get());
  }

  /**
   * Only wraps the provider; no mapper is requested until get() runs.
   */
  public static GEDataPointMapperBindings_ProvideGEThermostatHumidityOffsetSetDataPointToComponentsMapperFactory create(
      Provider<GEHumidityOffsetSetDataPointToComponentsMapper> mapperProvider) {
    return new GEDataPointMapperBindings_ProvideGEThermostatHumidityOffsetSetDataPointToComponentsMapperFactory(mapperProvider);
  }

  /**
   * The parameter is the concrete humidity offset mapper, while the return type is only the
   * wildcard interface. A null from the binding raises an exception here instead of reaching
   * callers.
   */
  public static GEDataPointToComponentsMapper<?> provideGEThermostatHumidityOffsetSetDataPointToComponentsMapper(
      GEHumidityOffsetSetDataPointToComponentsMapper mapper) {
    return Preconditions.checkNotNullFromProvides(GEDataPointMapperBindings.INSTANCE.provideGEThermostatHumidityOffsetSetDataPointToComponentsMapper(mapper));
  }
}
