/*
 * Declares one injection method taking an AddThermostatScheduleSetpointCommissioningFragment; the
 * interface has no other members.
 */
package com.selrono.oneapp.commissioning.thermostat.schedules;

public interface AddThermostatScheduleSetpointCommissioningFragment_GeneratedInjector {
  void injectAddThermostatScheduleSetpointCommissioningFragment(
      AddThermostatScheduleSetpointCommissioningFragment addThermostatScheduleSetpointCommissioningFragment);
}
