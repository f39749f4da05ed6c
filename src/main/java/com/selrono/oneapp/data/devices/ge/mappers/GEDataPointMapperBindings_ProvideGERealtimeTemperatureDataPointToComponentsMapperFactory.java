/*
 * Makes the realtime temperature mapper available under the shared
 * GEDataPointToComponentsMapper<?> type. The provider supplies the concrete mapper,
 * GEDataPointMapperBindings.INSTANCE widens it, and a null check guards the result.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GEDataPointMapperBindings_ProvideGERealtimeTemperatureDataPointToComponentsMapperFactory implements Factory<GEDataPointToComponentsMapper<?>> {
  /**
   * Read only in get(), once per request, so the mapper is never cached here.
   */
  private final Provider<GERealtimeTemperatureDataPointToComponentsMapper> mapperProvider;

  public GEDataPointMapperBindings_ProvideGERealtimeTemperatureDataPointToComponentsMapperFactory(
      Provider<GERealtimeTemperatureDataPointToComponentsMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  /**
   * Chains provider to binding with no state of its own, so repeated calls each go through both
   * steps.
   */
  @Override
  public GEDataPointToComponentsMapper<?> get() {
    return provideGERealtimeTemperatureDataPointToComponentsMapper(mapperProvider.get());
  }

  public static GEDataPointMapperBindings_ProvideGERealtimeTemperatureDataPointToComponentsMapperFactory create(
      Provider<GERealtimeTemperatureDataPointToComponentsMapper> mapperProvider) {
    return new GEDataPointMapperBindings_ProvideGERealtimeTemperatureDataPointToComponentsMapperFactory(mapperProvider);
  }

  /**
   * The wildcard return type hides the concrete temperature mapper from callers. A null from the
   * binding is turned into an exception here.
   */
  public static GEDataPointToComponentsMapper<?> provideGERealtimeTemperatureDataPointToComponentsMapper(
      GERealtimeTemperatureDataPointToComponentsMapper mapper) {
    return Preconditions.checkNotNullFromProvides(GEDataPointMapperBindings.INSTANCE.provideGERealtimeTemperatureDataPointToComponentsMapper(mapper));
  }
}
