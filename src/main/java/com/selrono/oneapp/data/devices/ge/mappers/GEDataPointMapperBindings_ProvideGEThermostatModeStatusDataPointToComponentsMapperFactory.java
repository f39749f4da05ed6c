/*
 * Supplies the thermostat mode status mapper under the general GEDataPointToComponentsMapper<?>
 * type. The path runs from the provider through get() into GEDataPointMapperBindings.INSTANCE, and
 * a null check stops a null mapper from escaping. The factory keeps only the provider.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GEDataPointMapperBindings_ProvideGEThermostatModeStatusDataPointToComponentsMapperFactory implements Factory<GEDataPointToComponentsMapper<?>> {
  /**
   * Supplies GEThermostatModeStatusDataPointToComponentsMapper, which this binding exposes through the
   * ThermostatModeStatus provides method.
   */
  private final Provider<GEThermostatModeStatusDataPointToComponentsMapper> mapperProvider;

  public GEDataPointMapperBindings_ProvideGEThermostatModeStatusDataPointToComponentsMapperFactory(
      Provider<GEThermostatModeStatusDataPointToComponentsMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  /**
   * Fetches a fresh value from the provider on each call and forwards it without storing it.
   */
  @Override
  public GEDataPointToComponentsMapper<?> get() {
    return provideGEThermostatModeStatusDataPointToComponentsMapper(mapperProvider.get());
  }

  /**
   * Construction needs only the provider, so the factory can be created before any mapper exists.
   */
  public static GEDataPointMapperBindings_ProvideGEThermostatModeStatusDataPointToComponentsMapperFactory create(
      Provider<GEThermostatModeStatusDataPointToComponentsMapper> mapperProvider) {
    return new GEDataPointMapperBindings_ProvideGEThermostatModeStatusDataPointToComponentsMapperFactory(mapperProvider);
  }

  /**
   * Usable without a factory instance. It narrows nothing: the binding's result is returned as the
   * wildcard interface after checkNotNullFromProvides confirms it is not null.
   */
  public static GEDataPointToComponentsMapper<?> provideGEThermostatModeStatusDataPointToComponentsMapper(
      GEThermostatModeStatusDataPointToComponentsMapper mapper) {
    return Preconditions.checkNotNullFromProvides(GEDataPointMapperBindings.INSTANCE.provideGEThermostatModeStatusDataPointToComponentsMapper(mapper));
  }
}
