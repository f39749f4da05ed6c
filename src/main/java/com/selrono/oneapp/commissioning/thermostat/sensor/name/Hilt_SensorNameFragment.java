package com.selrono.oneapp.commissioning.thermostat.sensor.name;

import com.selrono.oneapp.commissioning.CommissioningFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_SensorNameFragment extends CommissioningFragment {
  private boolean injected;

  protected Hilt_SensorNameFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SensorNameFragment_GeneratedInjector) generatedComponent()).injectSensorNameFragment((SensorNameFragment) this);
    }
  }
}
