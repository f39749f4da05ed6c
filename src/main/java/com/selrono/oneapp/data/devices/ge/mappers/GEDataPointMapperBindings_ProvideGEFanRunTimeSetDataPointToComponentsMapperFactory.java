/*
 * Supplies a GEFanRunTimeSetDataPointToComponentsMapper as a GEDataPointToComponentsMapper<?>
 * through GEDataPointMapperBindings.INSTANCE. No state beyond the Provider is kept, so each get
 * repeats both the lookup and the binding call.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GEDataPointMapperBindings_ProvideGEFanRunTimeSetDataPointToComponentsMapperFactory implements Factory<GEDataPointToComponentsMapper<?>> {
  private final Provider<GEFanRunTimeSetDataPointToComponentsMapper> mapperProvider;

  public GEDataPointMapperBindings_ProvideGEFanRunTimeSetDataPointToComponentsMapperFactory(
      Provider<GEFanRunTimeSetDataPointToComponentsMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GEDataPointToComponentsMapper<?> get() {
    // Fetches the concrete mapper fresh on every call.
    return provideGEFanRunTimeSetDataPointToComponentsMapper(mapperProvider.get());
  }

  public static GEDataPointMapperBindings_ProvideGEFanRunTimeSetDataPointToComponentsMapperFactory create(
      Provider<GEFanRunTimeSetDataPointToComponentsMapper> mapperProvider) {
    return new GEDataPointMapperBindings_ProvideGEFanRunTimeSetDataPointToComponentsMapperFactory(mapperProvider);
  }

  public static GEDataPointToComponentsMapper<?> provideGEFanRunTimeSetDataPointToComponentsMapper(
      GEFanRunTimeSetDataPointToComponentsMapper mapper) {
    // A null from the binding is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(GEDataPointMapperBindings.INSTANCE.provideGEFanRunTimeSetDataPointToComponentsMapper(mapper));
  }
}
