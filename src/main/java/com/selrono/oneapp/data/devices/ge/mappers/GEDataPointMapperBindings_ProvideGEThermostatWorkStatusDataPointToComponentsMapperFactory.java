/*
 * Supplies a GEThermostatWorkStatusDataPointToComponentsMapper as a
 * GEDataPointToComponentsMapper<?>. get() draws the mapper from its provider, then the static
 * provide method passes it to GEDataPointMapperBindings.INSTANCE and checks that the result is not
 * null.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GEDataPointMapperBindings_ProvideGEThermostatWorkStatusDataPointToComponentsMapperFactory implements Factory<GEDataPointToComponentsMapper<?>> {
  /**
   * Only input of this factory, fixed at construction; get() asks it for a mapper each time it
   * runs.
   */
  private final Provider<GEThermostatWorkStatusDataPointToComponentsMapper> mapperProvider;

  public GEDataPointMapperBindings_ProvideGEThermostatWorkStatusDataPointToComponentsMapperFactory(
      Provider<GEThermostatWorkStatusDataPointToComponentsMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GEDataPointToComponentsMapper<?> get() {
    // The work-status mapper leaves this method typed only as the wildcard interface.
    return provideGEThermostatWorkStatusDataPointToComponentsMapper(mapperProvider.get());
  }

  public static GEDataPointMapperBindings_ProvideGEThermostatWorkStatusDataPointToComponentsMapperFactory create(
      Provider<GEThermostatWorkStatusDataPointToComponentsMapper> mapperProvider) {
    return new GEDataPointMapperBindings_ProvideGEThermostatWorkStatusDataPointToComponentsMapperFactory(mapperProvider);
  }

  public static GEDataPointToComponentsMapper<?> provideGEThermostatWorkStatusDataPointToComponentsMapper(
      GEThermostatWorkStatusDataPointToComponentsMapper mapper) {
    // The mapper is handed to the shared bindings object, and a null reply throws a
    // NullPointerException through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(GEDataPointMapperBindings.INSTANCE.provideGEThermostatWorkStatusDataPointToComponentsMapper(mapper));
  }
}
