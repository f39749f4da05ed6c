package com.selrono.oneapp.control.thermostat.schedule;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_EditThermostatScheduleSetpointFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_EditThermostatScheduleSetpointFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((EditThermostatScheduleSetpointFragment_GeneratedInjector) generatedComponent()).injectEditThermostatScheduleSetpointFragment((EditThermostatScheduleSetpointFragment) this);
    }
  }
}
