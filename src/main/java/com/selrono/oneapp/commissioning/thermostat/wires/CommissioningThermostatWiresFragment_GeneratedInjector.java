/*
 * Declares one method that injects the members of a given CommissioningThermostatWiresFragment.
 */
package com.selrono.oneapp.commissioning.thermostat.wires;

public interface CommissioningThermostatWiresFragment_GeneratedInjector {
  void injectCommissioningThermostatWiresFragment(
      CommissioningThermostatWiresFragment commissioningThermostatWiresFragment);
}
