package com.selrono.oneapp.devices.settings.thermostat.filter;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_ThermostatFilterReplacementFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_ThermostatFilterReplacementFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ThermostatFilterReplacementFragment_GeneratedInjector) generatedComponent()).injectThermostatFilterReplacementFragment((ThermostatFilterReplacementFragment) this);
    }
  }
}
