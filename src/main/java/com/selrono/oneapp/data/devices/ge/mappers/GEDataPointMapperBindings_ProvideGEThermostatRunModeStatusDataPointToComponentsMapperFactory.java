/*
 * Exposes a GEThermostatRunModeStatusDataPointToComponentsMapper as the shared
 * GEDataPointToComponentsMapper<?> type. Each get() takes a mapper from the injected provider and
 * passes it to the static provide method. That method delegates to
 * GEDataPointMapperBindings.INSTANCE and rejects a null result.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GEDataPointMapperBindings_ProvideGEThermostatRunModeStatusDataPointToComponentsMapperFactory implements Factory<GEDataPointToComponentsMapper<?>> {
  /**
   * Resolved again on every get(); the factory holds no mapper of its own between calls.
   */
  private final Provider<GEThermostatRunModeStatusDataPointToComponentsMapper> mapperProvider;

  public GEDataPointMapperBindings_ProvideGEThermostatRunModeStatusDataPointToComponentsMapperFactory(
      Provider<GEThermostatRunModeStatusDataPointToComponentsMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GEDataPointToComponentsMapper<?> get() {
    return provideGEThermostatRunModeStatusDataPointToComponentsMapper(mapperProvider.get());
  }

  public static GEDataPointMapperBindings_ProvideGEThermostatRunModeStatusDataPointToComponentsMapperFactory create(
      Provider<GEThermostatRunModeStatusDataPointToComponentsMapper> mapperProvider) {
    return new GEDataPointMapperBindings_ProvideGEThermostatRunModeStatusDataPointToComponentsMapperFactory(mapperProvider);
  }

  /**
   * Static, so code that already holds a mapper can apply the binding without a factory instance.
   */
  public static GEDataPointToComponentsMapper<?> provideGEThermostatRunModeStatusDataPointToComponentsMapper(
      GEThermostatRunModeStatusDataPointToComponentsMapper mapper) {
    // checkNotNullFromProvides throws a NullPointerException if the bindings object returns null,
    // so no caller ever receives a null mapper.
    return Preconditions.checkNotNullFromProvides(GEDataPointMapperBindings.INSTANCE.provideGEThermostatRunModeStatusDataPointToComponentsMapper(mapper));
  }
}
