/*
 * Builds GEThermostatModeStatusDataPointToComponentsMapper around a
 * GEThermostatModeToThermostatModeMapper obtained from a provider. The constructor stores the
 * provider, and only get() queries it, passing the result to newInstance(). Both paths use
 * newInstance() to invoke the one-argument constructor.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GEThermostatModeStatusDataPointToComponentsMapper_Factory implements Factory<GEThermostatModeStatusDataPointToComponentsMapper> {
  private final Provider<GEThermostatModeToThermostatModeMapper> mapperProvider;

  public GEThermostatModeStatusDataPointToComponentsMapper_Factory(
      Provider<GEThermostatModeToThermostatModeMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GEThermostatModeStatusDataPointToComponentsMapper get() {
    // Each call yields a separate status mapper; whether those mappers share a mode mapper is up
    // to the provider.
    return newInstance(mapperProvider.get());
  }

  public static GEThermostatModeStatusDataPointToComponentsMapper_Factory create(
      Provider<GEThermostatModeToThermostatModeMapper> mapperProvider) {
    return new GEThermostatModeStatusDataPointToComponentsMapper_Factory(mapperProvider);
  }

  public static GEThermostatModeStatusDataPointToComponentsMapper newInstance(
      GEThermostatModeToThermostatModeMapper mapper) {
    return new GEThermostatModeStatusDataPointToComponentsMapper(mapper);
  }
}
