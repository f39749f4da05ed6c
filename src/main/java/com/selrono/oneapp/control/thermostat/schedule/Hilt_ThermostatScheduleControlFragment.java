package com.selrono.oneapp.control.thermostat.schedule;

import com.selrono.oneapp.control.thermostat.ThermostatControlFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_ThermostatScheduleControlFragment extends ThermostatControlFragment {
  private boolean injected;

  protected Hilt_ThermostatScheduleControlFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ThermostatScheduleControlFragment_GeneratedInjector) generatedComponent()).injectThermostatScheduleControlFragment((ThermostatScheduleControlFragment) this);
    }
  }
}
