/*
 * Builds GEThermostatRunModeStatusDataPointToComponentsMapper and injects a
 * GEThermostatRunModeToThermostatHoldStatusMapper fetched from a provider. create() wraps the
 * provider in a new factory. get() resolves the provider at call time and delegates to
 * newInstance(), which calls the constructor directly.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GEThermostatRunModeStatusDataPointToComponentsMapper_Factory implements Factory<GEThermostatRunModeStatusDataPointToComponentsMapper> {
  /**
   * The provider stays unresolved until get(), so building the factory never touches the
   * hold-status mapper.
   */
  private final Provider<GEThermostatRunModeToThermostatHoldStatusMapper> mapperProvider;

  public GEThermostatRunModeStatusDataPointToComponentsMapper_Factory(
      Provider<GEThermostatRunModeToThermostatHoldStatusMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GEThermostatRunModeStatusDataPointToComponentsMapper get() {
    return newInstance(mapperProvider.get());
  }

  public static GEThermostatRunModeStatusDataPointToComponentsMapper_Factory create(
      Provider<GEThermostatRunModeToThermostatHoldStatusMapper> mapperProvider) {
    return new GEThermostatRunModeStatusDataPointToComponentsMapper_Factory(mapperProvider);
  }

  public static GEThermostatRunModeStatusDataPointToComponentsMapper newInstance(
      GEThermostatRunModeToThermostatHoldStatusMapper mapper) {
    return new GEThermostatRunModeStatusDataPointToComponentsMapper(mapper);
  }
}
