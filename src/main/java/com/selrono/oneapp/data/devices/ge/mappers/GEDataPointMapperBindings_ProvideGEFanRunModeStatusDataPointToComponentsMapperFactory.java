/*
 * Provides a GEFanRunModeStatusDataPointToComponentsMapper under the wildcard type
 * GEDataPointToComponentsMapper<?>, calling the matching method on
 * GEDataPointMapperBindings.INSTANCE. get performs the Provider lookup, the binding call and the
 * non-null check in that order.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GEDataPointMapperBindings_ProvideGEFanRunModeStatusDataPointToComponentsMapperFactory implements Factory<GEDataPointToComponentsMapper<?>> {
  /**
   * Kept as a Provider so the concrete mapper is not built until get is called.
   */
  private final Provider<GEFanRunModeStatusDataPointToComponentsMapper> mapperProvider;

  public GEDataPointMapperBindings_ProvideGEFanRunModeStatusDataPointToComponentsMapperFactory(
      Provider<GEFanRunModeStatusDataPointToComponentsMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GEDataPointToComponentsMapper<?> get() {
    return provideGEFanRunModeStatusDataPointToComponentsMapper(mapperProvider.get());
  }

  public static GEDataPointMapperBindings_ProvideGEFanRunModeStatusDataPointToComponentsMapperFactory create(
      Provider<GEFanRunModeStatusDataPointToComponentsMapper> mapperProvider) {
    // Each create call allocates its own factory around the given Provider.
    return new GEDataPointMapperBindings_ProvideGEFanRunModeStatusDataPointToComponentsMapperFactory(mapperProvider);
  }

  public static GEDataPointToComponentsMapper<?> provideGEFanRunModeStatusDataPointToComponentsMapper(
      GEFanRunModeStatusDataPointToComponentsMapper mapper) {
    // A null result from the binding method ends in NullPointerException here.
    return Preconditions.checkNotNullFromProvides(GEDataPointMapperBindings.INSTANCE.provideGEFanRunModeStatusDataPointToComponentsMapper(mapper));
  }
}
