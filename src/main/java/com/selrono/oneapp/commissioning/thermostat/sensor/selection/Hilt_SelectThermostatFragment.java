package com.selrono.oneapp.commissioning.thermostat.sensor.selection;

import com.selrono.oneapp.commissioning.CommissioningFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_SelectThermostatFragment extends CommissioningFragment {
  private boolean injected;

  protected Hilt_SelectThermostatFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SelectThermostatFragment_GeneratedInjector) generatedComponent()).injectSelectThermostatFragment((SelectThermostatFragment) this);
    }
  }
}
