/*
 * Declares the one method a Dagger component implements to fill a
 * ThermostatScheduleControlFragment's injected fields.
 */
package com.selrono.oneapp.control.thermostat.schedule;

public interface ThermostatScheduleControlFragment_GeneratedInjector {
  void injectThermostatScheduleControlFragment(
      ThermostatScheduleControlFragment thermostatScheduleControlFragment);
}
