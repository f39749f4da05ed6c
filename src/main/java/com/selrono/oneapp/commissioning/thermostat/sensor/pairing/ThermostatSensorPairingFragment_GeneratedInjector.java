/*
 * Declares the one method through which a ThermostatSensorPairingFragment receives injected
 * dependencies.
 */
package com.selrono.oneapp.commissioning.thermostat.sensor.pairing;

public interface ThermostatSensorPairingFragment_GeneratedInjector {
  void injectThermostatSensorPairingFragment(ThermostatSensorPairingFragment thermostatSensorPairingFragment);
}
