/*
 * Declares one injection method taking a SaveThermostatSchedulesFragment, nothing else.
 */
package com.selrono.oneapp.commissioning.thermostat.schedules;

public interface SaveThermostatSchedulesFragment_GeneratedInjector {
  void injectSaveThermostatSchedulesFragment(
      SaveThermostatSchedulesFragment saveThermostatSchedulesFragment);
}
