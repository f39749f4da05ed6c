/*
 * Declares the hook used to inject dependencies into a ThermostatControlTabHostFragment.
 */
package com.selrono.oneapp.control.thermostat;

public interface ThermostatControlTabHostFragment_GeneratedInjector {
  void injectThermostatControlTabHostFragment(ThermostatControlTabHostFragment fragment);
}
