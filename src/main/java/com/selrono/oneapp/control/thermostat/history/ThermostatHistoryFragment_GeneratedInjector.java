/*
 * Declares the one method a Dagger component implements to fill a ThermostatHistoryFragment's
 * injected fields.
 */
package com.selrono.oneapp.control.thermostat.history;

public interface ThermostatHistoryFragment_GeneratedInjector {
  void injectThermostatHistoryFragment(ThermostatHistoryFragment thermostatHistoryFragment);
}
