/*
 * Declares the one method through which a ThermostatSensorPinFragment receives injected
 * dependencies.
 */
package com.selrono.oneapp.commissioning.thermostat.sensor.pin;

public interface ThermostatSensorPinFragment_GeneratedInjector {
  void injectThermostatSensorPinFragment(ThermostatSensorPinFragment thermostatSensorPinFragment);
}
