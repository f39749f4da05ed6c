/*
 * Lets a Dagger component inject a ThermostatEcoTemperatureFragment's fields.
 */
package com.selrono.oneapp.devices.settings.thermostat.eco;

public interface ThermostatEcoTemperatureFragment_GeneratedInjector {
  void injectThermostatEcoTemperatureFragment(
      ThermostatEcoTemperatureFragment thermostatEcoTemperatureFragment);
}
