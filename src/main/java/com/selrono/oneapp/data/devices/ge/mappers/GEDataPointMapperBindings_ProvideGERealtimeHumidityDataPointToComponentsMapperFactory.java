/*
 * Exposes the realtime humidity mapper to Dagger as a GEDataPointToComponentsMapper<?>. On each
 * request, get() takes a mapper from the provider and passes it through GEDataPointMapperBindings.
 * The result is null-checked before it is returned.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GEDataPointMapperBindings_ProvideGERealtimeHumidityDataPointToComponentsMapperFactory implements Factory<GEDataPointToComponentsMapper<?>> {
  private final Provider<GERealtimeHumidityDataPointToComponentsMapper> mapperProvider;

  public GEDataPointMapperBindings_ProvideGERealtimeHumidityDataPointToComponentsMapperFactory(
      Provider<GERealtimeHumidityDataPointToComponentsMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  /**
   * Asks the provider anew on every call and keeps nothing, so how often a mapper is built is left
   * to the provider.
   */
  @Override
  public GEDataPointToComponentsMapper<?> get() {
    return provideGERealtimeHumidityDataPointToComponentsMapper(mapperProvider.get());
  }

  public static GEDataPointMapperBindings_ProvideGERealtimeHumidityDataPointToComponentsMapperFactory create(
      Provider<GERealtimeHumidityDataPointToComponentsMapper> mapperProvider) {
    return new GEDataPointMapperBindings_ProvideGERealtimeHumidityDataPointToComponentsMapperFactory(mapperProvider);
  }

  /**
   * Can be called without a factory instance. If the binding returns null,
   * checkNotNullFromProvides throws instead of passing the null on.
   */
  public static GEDataPointToComponentsMapper<?> provideGERealtimeHumidityDataPointToComponentsMapper(
      GERealtimeHumidityDataPointToComponentsMapper mapper) {
    return Preconditions.checkNotNullFromProvides(GEDataPointMapperBindings.INSTANCE.provideGERealtimeHumidityDataPointToComponentsMapper(mapper));
  }
}
