/*
 * Declares the hook used to inject dependencies into a ThermostatHoldsFragment.
 */
package com.selrono.oneapp.control.thermostat.climate;

public interface ThermostatHoldsFragment_GeneratedInjector {
  void injectThermostatHoldsFragment(ThermostatHoldsFragment fragment);
}
