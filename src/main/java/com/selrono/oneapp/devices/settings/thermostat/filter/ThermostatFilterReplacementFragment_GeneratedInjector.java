/*
 * Declares the single method through which a ThermostatFilterReplacementFragment receives its
 * injected dependencies.
 */
package com.selrono.oneapp.devices.settings.thermostat.filter;

public interface ThermostatFilterReplacementFragment_GeneratedInjector {
  void injectThermostatFilterReplacementFragment(
      ThermostatFilterReplacementFragment thermostatFilterReplacementFragment);
}
