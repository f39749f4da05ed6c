/*
 * Declares one injection method taking a ReviewThermostatScheduleCommissioningFragment; it has no
 * other members.
 */
package com.selrono.oneapp.commissioning.thermostat.schedules;

public interface ReviewThermostatScheduleCommissioningFragment_GeneratedInjector {
  void injectReviewThermostatScheduleCommissioningFragment(
      ReviewThermostatScheduleCommissioningFragment reviewThermostatScheduleCommissioningFragment);
}
