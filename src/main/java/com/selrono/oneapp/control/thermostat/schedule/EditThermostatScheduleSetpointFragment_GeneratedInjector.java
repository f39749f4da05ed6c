/*
 * Declares the one method a Dagger component implements to fill an
 * EditThermostatScheduleSetpointFragment's injected fields.
 */
package com.selrono.oneapp.control.thermostat.schedule;

public interface EditThermostatScheduleSetpointFragment_GeneratedInjector {
  void injectEditThermostatScheduleSetpointFragment(
      EditThermostatScheduleSetpointFragment editThermostatScheduleSetpointFragment);
}
