package com.selrono.oneapp.control.thermostat;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_ThermostatControlTabHostFragment extends ThermostatControlFragment {
  private boolean injected;

  protected Hilt_ThermostatControlTabHostFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ThermostatControlTabHostFragment_GeneratedInjector) generatedComponent()).injectThermostatControlTabHostFragment((ThermostatControlTabHostFragment) this);
    }
  }
}
