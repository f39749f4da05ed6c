/*
 * Creates GEThermostatWorkStatusDataPointToComponentsMapper instances for Dagger, and each one
 * wraps a GEThermostatWorkStatusToThermostatWorkStatusMapper. get() draws that inner mapper from
 * its Provider at call time, so how long the inner mapper lives is set by the provider and not by
 * this class.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GEThermostatWorkStatusDataPointToComponentsMapper_Factory implements Factory<GEThermostatWorkStatusDataPointToComponentsMapper> {
  private final Provider<GEThermostatWorkStatusToThermostatWorkStatusMapper> mapperProvider;

  public GEThermostatWorkStatusDataPointToComponentsMapper_Factory(
      Provider<GEThermostatWorkStatusToThermostatWorkStatusMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GEThermostatWorkStatusDataPointToComponentsMapper get() {
    return newInstance(mapperProvider.get());
  }

  public static GEThermostatWorkStatusDataPointToComponentsMapper_Factory create(
      Provider<GEThermostatWorkStatusToThermostatWorkStatusMapper> mapperProvider) {
    return new GEThermostatWorkStatusDataPointToComponentsMapper_Factory(mapperProvider);
  }

  /**
   * Builds the data-point mapper straight from an inner mapper the caller has already obtained.
   */
  public static GEThermostatWorkStatusDataPointToComponentsMapper newInstance(
      GEThermostatWorkStatusToThermostatWorkStatusMapper mapper) {
    return new GEThermostatWorkStatusDataPointToComponentsMapper(mapper);
  }
}
