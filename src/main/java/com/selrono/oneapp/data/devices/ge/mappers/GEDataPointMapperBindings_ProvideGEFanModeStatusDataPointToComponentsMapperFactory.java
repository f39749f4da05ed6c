/*
 * Wraps GEFanModeStatusDataPointToComponentsMapper as a GEDataPointToComponentsMapper<?> by
 * routing it through GEDataPointMapperBindings.INSTANCE. The static provide method can be called
 * without a factory when a mapper is already at hand.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GEDataPointMapperBindings_ProvideGEFanModeStatusDataPointToComponentsMapperFactory implements Factory<GEDataPointToComponentsMapper<?>> {
  private final Provider<GEFanModeStatusDataPointToComponentsMapper> mapperProvider;

  public GEDataPointMapperBindings_ProvideGEFanModeStatusDataPointToComponentsMapperFactory(
      Provider<GEFanModeStatusDataPointToComponentsMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GEDataPointToComponentsMapper<?> get() {
    // mapperProvider.get() runs before the binding method, so a failure while building the
    // concrete mapper surfaces here.
    return provideGEFanModeStatusDataPointToComponentsMapper(mapperProvider.get());
  }

  public static GEDataPointMapperBindings_ProvideGEFanModeStatusDataPointToComponentsMapperFactory create(
      Provider<GEFanModeStatusDataPointToComponentsMapper> mapperProvider) {
    return new GEDataPointMapperBindings_ProvideGEFanModeStatusDataPointToComponentsMapperFactory(mapperProvider);
  }

  public static GEDataPointToComponentsMapper<?> provideGEFanModeStatusDataPointToComponentsMapper(
      GEFanModeStatusDataPointToComponentsMapper mapper) {
    // Throws NullPointerException if the binding returns null.
    return Preconditions.checkNotNullFromProvides(GEDataPointMapperBindings.INSTANCE.provideGEFanModeStatusDataPointToComponentsMapper(mapper));
  }
}
