/*
 * Builds GEThermostatSensorModelToDeviceMapper objects for Dagger, which needs one
 * GEThermostatExternalSensorIdToDeviceIdMapper per mapper. The factory keeps a Provider for that
 * dependency and asks it for a value on each get() call, then hands the value to the mapper's
 * constructor through newInstance().
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GEThermostatSensorModelToDeviceMapper_Factory implements Factory<GEThermostatSensorModelToDeviceMapper> {
  /**
   * The provider is kept rather than a resolved mapper, so any scoping the provider applies
   * decides whether sensor-model mappers share one id mapper.
   */
  private final Provider<GEThermostatExternalSensorIdToDeviceIdMapper> externalSensorIdToDeviceIdMapperProvider;

  public GEThermostatSensorModelToDeviceMapper_Factory(
      Provider<GEThermostatExternalSensorIdToDeviceIdMapper> externalSensorIdToDeviceIdMapperProvider) {
    this.externalSensorIdToDeviceIdMapperProvider = externalSensorIdToDeviceIdMapperProvider;
  }

  @Override
  public GEThermostatSensorModelToDeviceMapper get() {
    return newInstance(externalSensorIdToDeviceIdMapperProvider.get());
  }

  public static GEThermostatSensorModelToDeviceMapper_Factory create(
      Provider<GEThermostatExternalSensorIdToDeviceIdMapper> externalSensorIdToDeviceIdMapperProvider) {
    return new GEThermostatSensorModelToDeviceMapper_Factory(externalSensorIdToDeviceIdMapperProvider);
  }

  /**
   * Lets callers that already hold an id mapper build the sensor-model mapper without any
   * Provider.
   */
  public static GEThermostatSensorModelToDeviceMapper newInstance(
      GEThermostatExternalSensorIdToDeviceIdMapper externalSensorIdToDeviceIdMapper) {
    return new GEThermostatSensorModelToDeviceMapper(externalSensorIdToDeviceIdMapper);
  }
}
