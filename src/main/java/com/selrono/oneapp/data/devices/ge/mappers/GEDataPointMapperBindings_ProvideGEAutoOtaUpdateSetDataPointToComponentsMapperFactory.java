/*
 * Turns the concrete GEAutoOtaUpdateSetDataPointToComponentsMapper into a
 * GEDataPointToComponentsMapper<?> through GEDataPointMapperBindings.INSTANCE. get runs a Provider
 * lookup, then calls the static provide method, then checks that the binding's result is not null.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GEDataPointMapperBindings_ProvideGEAutoOtaUpdateSetDataPointToComponentsMapperFactory implements Factory<GEDataPointToComponentsMapper<?>> {
  /**
   * Holds only the source of the concrete mapper, and no result is cached.
   */
  private final Provider<GEAutoOtaUpdateSetDataPointToComponentsMapper> mapperProvider;

  public GEDataPointMapperBindings_ProvideGEAutoOtaUpdateSetDataPointToComponentsMapperFactory(
      Provider<GEAutoOtaUpdateSetDataPointToComponentsMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GEDataPointToComponentsMapper<?> get() {
    return provideGEAutoOtaUpdateSetDataPointToComponentsMapper(mapperProvider.get());
  }

  public static GEDataPointMapperBindings_ProvideGEAutoOtaUpdateSetDataPointToComponentsMapperFactory create(
      Provider<GEAutoOtaUpdateSetDataPointToComponentsMapper> mapperProvider) {
    // Returns a new factory per call, since each wraps the given Provider.
    return new GEDataPointMapperBindings_ProvideGEAutoOtaUpdateSetDataPointToComponentsMapperFactory(mapperProvider);
  }

  public static GEDataPointToComponentsMapper<?> provideGEAutoOtaUpdateSetDataPointToComponentsMapper(
      GEAutoOtaUpdateSetDataPointToComponentsMapper mapper) {
    // A null from the binding method fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(GEDataPointMapperBindings.INSTANCE.provideGEAutoOtaUpdateSetDataPointToComponentsMapper(mapper));
  }
}
