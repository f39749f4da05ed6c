package com.selrono.oneapp.commissioning.thermostat.sensor.pin;

import com.selrono.oneapp.commissioning.CommissioningFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_ThermostatSensorPinFragment extends CommissioningFragment {
  private boolean injected;

  protected Hilt_ThermostatSensorPinFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ThermostatSensorPinFragment_GeneratedInjector) generatedComponent()).injectThermostatSensorPinFragment((ThermostatSensorPinFragment) this);
    }
  }
}
