/*
 * Builds ThermostatScheduleSetpointToGEThermostatScheduleItemMapper objects from one provider for
 * the temperature-to-GE-temperature mapper. The provider is stored at construction and resolved on
 * each get. The mapper it yields is injected into both the setpoints mapper and the data-points
 * mapper.
 */
package com.selrono.oneapp.data.devices.thermostat;

import com.selrono.oneapp.data.devices.ge.mappers.TemperatureToGETemperatureMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThermostatScheduleSetpointToGEThermostatScheduleItemMapper_Factory implements Factory<ThermostatScheduleSetpointToGEThermostatScheduleItemMapper> {
  private final Provider<TemperatureToGETemperatureMapper> temperatureMapperProvider;

  public ThermostatScheduleSetpointToGEThermostatScheduleItemMapper_Factory(
      Provider<TemperatureToGETemperatureMapper> temperatureMapperProvider) {
    this.temperatureMapperProvider = temperatureMapperProvider;
  }

  @Override
  public ThermostatScheduleSetpointToGEThermostatScheduleItemMapper get() {
    // Each call resolves the temperature mapper again and builds a new setpoint mapper around it.
    return newInstance(temperatureMapperProvider.get());
  }

  public static ThermostatScheduleSetpointToGEThermostatScheduleItemMapper_Factory create(
      Provider<TemperatureToGETemperatureMapper> temperatureMapperProvider) {
    return new ThermostatScheduleSetpointToGEThermostatScheduleItemMapper_Factory(temperatureMapperProvider);
  }

  public static ThermostatScheduleSetpointToGEThermostatScheduleItemMapper newInstance(
      TemperatureToGETemperatureMapper temperatureMapper) {
    return new ThermostatScheduleSetpointToGEThermostatScheduleItemMapper(temperatureMapper);
  }
}
