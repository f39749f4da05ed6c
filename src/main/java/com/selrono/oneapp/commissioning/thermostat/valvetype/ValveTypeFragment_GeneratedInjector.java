/*
 * Declares one method that injects the members of a ValveTypeFragment.
 */
package com.selrono.oneapp.commissioning.thermostat.valvetype;

public interface ValveTypeFragment_GeneratedInjector {
  void injectValveTypeFragment(ValveTypeFragment valveTypeFragment);
}
