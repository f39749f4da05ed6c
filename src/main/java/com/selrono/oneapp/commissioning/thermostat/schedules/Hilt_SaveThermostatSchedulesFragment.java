package com.selrono.oneapp.commissioning.thermostat.schedules;

import com.selrono.oneapp.commissioning.CommissioningFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_SaveThermostatSchedulesFragment extends CommissioningFragment {
  private boolean injected;

  protected Hilt_SaveThermostatSchedulesFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SaveThermostatSchedulesFragment_GeneratedInjector) generatedComponent()).injectSaveThermostatSchedulesFragment((SaveThermostatSchedulesFragment) this);
    }
  }
}
