/*
 * Exposes a GEAutoModeDeadbandSetDataPointToComponentsMapper as a GEDataPointToComponentsMapper<?>
 * by passing it through provideGEAutoModeDeadbandSetDataPointToComponentsMapper on
 * GEDataPointMapperBindings.INSTANCE. get first resolves the concrete mapper from its Provider,
 * then hands it to that binding method, and then null-checks the result.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GEDataPointMapperBindings_ProvideGEAutoModeDeadbandSetDataPointToComponentsMapperFactory implements Factory<GEDataPointToComponentsMapper<?>> {
  private final Provider<GEAutoModeDeadbandSetDataPointToComponentsMapper> mapperProvider;

  public GEDataPointMapperBindings_ProvideGEAutoModeDeadbandSetDataPointToComponentsMapperFactory(
      Provider<GEAutoModeDeadbandSetDataPointToComponentsMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GEDataPointToComponentsMapper<?> get() {
    // The concrete mapper is fetched on every call, so the scoping of mapperProvider decides
    // whether instances repeat.
    return provideGEAutoModeDeadbandSetDataPointToComponentsMapper(mapperProvider.get());
  }

  public static GEDataPointMapperBindings_ProvideGEAutoModeDeadbandSetDataPointToComponentsMapperFactory create(
      Provider<GEAutoModeDeadbandSetDataPointToComponentsMapper> mapperProvider) {
    return new GEDataPointMapperBindings_ProvideGEAutoModeDeadbandSetDataPointToComponentsMapperFactory(mapperProvider);
  }

  public static GEDataPointToComponentsMapper<?> provideGEAutoModeDeadbandSetDataPointToComponentsMapper(
      GEAutoModeDeadbandSetDataPointToComponentsMapper mapper) {
    // checkNotNullFromProvides throws NullPointerException if the binding method returns null,
    // instead of letting null reach injected code.
    return Preconditions.checkNotNullFromProvides(GEDataPointMapperBindings.INSTANCE.provideGEAutoModeDeadbandSetDataPointToComponentsMapper(mapper));
  }
}
