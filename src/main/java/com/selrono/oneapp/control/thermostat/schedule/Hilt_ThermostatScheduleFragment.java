package com.selrono.oneapp.control.thermostat.schedule;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_ThermostatScheduleFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_ThermostatScheduleFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ThermostatScheduleFragment_GeneratedInjector) generatedComponent()).injectThermostatScheduleFragment((ThermostatScheduleFragment) this);
    }
  }
}
