package com.selrono.oneapp.devices.settings.thermostat.sensors.calibration;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_ThermostatSensorCalibrationFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_ThermostatSensorCalibrationFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ThermostatSensorCalibrationFragment_GeneratedInjector) generatedComponent()).injectThermostatSensorCalibrationFragment((ThermostatSensorCalibrationFragment) this);
    }
  }
}
