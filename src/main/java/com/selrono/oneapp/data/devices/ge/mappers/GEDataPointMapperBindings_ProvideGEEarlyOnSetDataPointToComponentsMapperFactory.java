/*
 * Adapts a GEEarlyOnSetDataPointToComponentsMapper to the wildcard
 * GEDataPointToComponentsMapper<?> type through GEDataPointMapperBindings.INSTANCE. Callers of get
 * see only the wildcard type, so the concrete mapper's type argument is hidden from them.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GEDataPointMapperBindings_ProvideGEEarlyOnSetDataPointToComponentsMapperFactory implements Factory<GEDataPointToComponentsMapper<?>> {
  private final Provider<GEEarlyOnSetDataPointToComponentsMapper> mapperProvider;

  public GEDataPointMapperBindings_ProvideGEEarlyOnSetDataPointToComponentsMapperFactory(
      Provider<GEEarlyOnSetDataPointToComponentsMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GEDataPointToComponentsMapper<?> get() {
    // Resolves the concrete mapper lazily, once per get call.
    return provideGEEarlyOnSetDataPointToComponentsMapper(mapperProvider.get());
  }

  public static GEDataPointMapperBindings_ProvideGEEarlyOnSetDataPointToComponentsMapperFactory create(
      Provider<GEEarlyOnSetDataPointToComponentsMapper> mapperProvider) {
    return new GEDataPointMapperBindings_ProvideGEEarlyOnSetDataPointToComponentsMapperFactory(mapperProvider);
  }

  public static GEDataPointToComponentsMapper<?> provideGEEarlyOnSetDataPointToComponentsMapper(
      GEEarlyOnSetDataPointToComponentsMapper mapper) {
    // Rejects a null binding result with NullPointerException before it is returned.
    return Preconditions.checkNotNullFromProvides(GEDataPointMapperBindings.INSTANCE.provideGEEarlyOnSetDataPointToComponentsMapper(mapper));
  }
}
