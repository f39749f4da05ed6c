package com.selrono.oneapp.commissioning.thermostat.sensor.pairing;

import com.selrono.oneapp.commissioning.CommissioningFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_ThermostatSensorPairingFragment extends CommissioningFragment {
  private boolean injected;

  protected Hilt_ThermostatSensorPairingFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ThermostatSensorPairingFragment_GeneratedInjector) generatedComponent()).injectThermostatSensorPairingFragment((ThermostatSensorPairingFragment) this);
    }
  }
}
