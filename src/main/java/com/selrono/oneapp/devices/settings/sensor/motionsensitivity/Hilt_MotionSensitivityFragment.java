package com.selrono.oneapp.devices.settings.sensor.motionsensitivity;

import com.selrono.oneapp.devices.settings.BaseDeviceSettingsFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_MotionSensitivityFragment extends BaseDeviceSettingsFragment {
  private boolean injected;

  protected Hilt_MotionSensitivityFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MotionSensitivityFragment_GeneratedInjector) generatedComponent()).injectMotionSensitivityFragment((MotionSensitivityFragment) this);
    }
  }
}
