package com.selrono.oneapp.devices.settings.thermostat.eco;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_ThermostatEcoTemperatureFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_ThermostatEcoTemperatureFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ThermostatEcoTemperatureFragment_GeneratedInjector) generatedComponent()).injectThermostatEcoTemperatureFragment((ThermostatEcoTemperatureFragment) this);
    }
  }
}
