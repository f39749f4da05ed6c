/*
 * Declares the hook used to inject dependencies into a ThermostatClimateFragment.
 */
package com.selrono.oneapp.control.thermostat.climate;

public interface ThermostatClimateFragment_GeneratedInjector {
  void injectThermostatClimateFragment(ThermostatClimateFragment fragment);
}
