package com.selrono.oneapp.commissioning.thermostat.schedules;

import com.selrono.oneapp.commissioning.CommissioningFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_AddThermostatScheduleSetpointCommissioningFragment extends CommissioningFragment {
  private boolean injected;

  protected Hilt_AddThermostatScheduleSetpointCommissioningFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((AddThermostatScheduleSetpointCommissioningFragment_GeneratedInjector) generatedComponent()).injectAddThermostatScheduleSetpointCommissioningFragment((AddThermostatScheduleSetpointCommissioningFragment) this);
    }
  }
}
