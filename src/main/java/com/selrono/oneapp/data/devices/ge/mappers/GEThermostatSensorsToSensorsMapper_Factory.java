/*
 * Builds GEThermostatSensorsToSensorsMapper objects for Dagger from two injected dependencies: a
 * sensor-model-to-device mapper and a temperature mapper. Each get() resolves both Providers and
 * passes the results to newInstance(), which calls the constructor directly. create() and the
 * public constructor only store the two Providers; nothing is resolved until get() runs.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GEThermostatSensorsToSensorsMapper_Factory implements Factory<GEThermostatSensorsToSensorsMapper> {
  private final Provider<GEThermostatSensorModelToDeviceMapper> thermostatSensorModelMapperProvider;

  private final Provider<GETemperatureToTemperatureMapper> temperatureMapperProvider;

  public GEThermostatSensorsToSensorsMapper_Factory(
      Provider<GEThermostatSensorModelToDeviceMapper> thermostatSensorModelMapperProvider,
      Provider<GETemperatureToTemperatureMapper> temperatureMapperProvider) {
    this.thermostatSensorModelMapperProvider = thermostatSensorModelMapperProvider;
    this.temperatureMapperProvider = temperatureMapperProvider;
  }

  @Override
  public GEThermostatSensorsToSensorsMapper get() {
    // The sensor-model provider is asked first, then the temperature provider, and the results go
    // into the constructor in that same order.
    return newInstance(thermostatSensorModelMapperProvider.get(), temperatureMapperProvider.get());
  }

  public static GEThermostatSensorsToSensorsMapper_Factory create(
      Provider<GEThermostatSensorModelToDeviceMapper> thermostatSensorModelMapperProvider,
      Provider<GETemperatureToTemperatureMapper> temperatureMapperProvider) {
    return new GEThermostatSensorsToSensorsMapper_Factory(thermostatSensorModelMapperProvider, temperatureMapperProvider);
  }

  /**
   * The parameter order matches the mapper's constructor. Both types differ, so swapping them
   * would fail to compile rather than mix up the mappers.
   */
  public static GEThermostatSensorsToSensorsMapper newInstance(
      GEThermostatSensorModelToDeviceMapper thermostatSensorModelMapper,
      GETemperatureToTemperatureMapper temperatureMapper) {
    return new GEThermostatSensorsToSensorsMapper(thermostatSensorModelMapper, temperatureMapper);
  }
}
