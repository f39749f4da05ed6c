/*
 * Declares the one method through which a SelectThermostatFragment receives injected dependencies.
 */
package com.selrono.oneapp.commissioning.thermostat.sensor.selection;

public interface SelectThermostatFragment_GeneratedInjector {
  void injectSelectThermostatFragment(SelectThermostatFragment selectThermostatFragment);
}
