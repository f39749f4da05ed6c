package com.selrono.oneapp.control.thermostat.history;

import com.selrono.oneapp.control.thermostat.ThermostatControlFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_ThermostatHistoryFragment extends ThermostatControlFragment {
  private boolean injected;

  protected Hilt_ThermostatHistoryFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ThermostatHistoryFragment_GeneratedInjector) generatedComponent()).injectThermostatHistoryFragment((ThermostatHistoryFragment) this);
    }
  }
}
