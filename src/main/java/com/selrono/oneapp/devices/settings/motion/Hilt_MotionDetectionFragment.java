package com.selrono.oneapp.devices.settings.motion;

import com.selrono.oneapp.devices.settings.BaseDeviceSettingsFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_MotionDetectionFragment extends BaseDeviceSettingsFragment {
  private boolean injected;

  protected Hilt_MotionDetectionFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MotionDetectionFragment_GeneratedInjector) generatedComponent()).injectMotionDetectionFragment((MotionDetectionFragment) this);
    }
  }
}
