/*
 * Exposes a GEHvacTypeDataPointToComponentsMapper as a GEDataPointToComponentsMapper<?> through
 * provideGEHvacTypeStatusDataPointToComponentsMapper on GEDataPointMapperBindings.INSTANCE. get
 * resolves the concrete mapper, passes it to that method, and checks that the result is not null.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GEDataPointMapperBindings_ProvideGEHvacTypeStatusDataPointToComponentsMapperFactory implements Factory<GEDataPointToComponentsMapper<?>> {
  /**
   * Typed to the concrete mapper, so the wider wildcard type appears only after the binding call.
   */
  private final Provider<GEHvacTypeDataPointToComponentsMapper> mapperProvider;

  public GEDataPointMapperBindings_ProvideGEHvacTypeStatusDataPointToComponentsMapperFactory(
      Provider<GEHvacTypeDataPointToComponentsMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GEDataPointToComponentsMapper<?> get() {
    return provideGEHvacTypeStatusDataPointToComponentsMapper(mapperProvider.get());
  }

  public static GEDataPointMapperBindings_ProvideGEHvacTypeStatusDataPointToComponentsMapperFactory create(
      Provider<GEHvacTypeDataPointToComponentsMapper> mapperProvider) {
    return new GEDataPointMapperBindings_ProvideGEHvacTypeStatusDataPointToComponentsMapperFactory(mapperProvider);
  }

  public static GEDataPointToComponentsMapper<?> provideGEHvacTypeStatusDataPointToComponentsMapper(
      GEHvacTypeDataPointToComponentsMapper mapper) {
    // Throws NullPointerException if the binding returns null, so callers of get never receive
    // null.
    return Preconditions.checkNotNullFromProvides(GEDataPointMapperBindings.INSTANCE.provideGEHvacTypeStatusDataPointToComponentsMapper(mapper));
  }
}
