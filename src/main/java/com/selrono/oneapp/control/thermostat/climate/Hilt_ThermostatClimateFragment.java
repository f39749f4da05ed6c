package com.selrono.oneapp.control.thermostat.climate;

import com.selrono.oneapp.control.thermostat.ThermostatControlFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_ThermostatClimateFragment extends ThermostatControlFragment {
  private boolean injected;

  protected Hilt_ThermostatClimateFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ThermostatClimateFragment_GeneratedInjector) generatedComponent()).injectThermostatClimateFragment((ThermostatClimateFragment) this);
    }
  }
}
