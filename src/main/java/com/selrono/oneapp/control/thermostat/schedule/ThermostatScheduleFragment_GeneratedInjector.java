/*
 * Declares the one method a Dagger component implements to fill a ThermostatScheduleFragment's
 * injected fields.
 */
package com.selrono.oneapp.control.thermostat.schedule;

public interface ThermostatScheduleFragment_GeneratedInjector {
  void injectThermostatScheduleFragment(ThermostatScheduleFragment thermostatScheduleFragment);
}
