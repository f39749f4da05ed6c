package com.selrono.oneapp.devices.settings.motion.timeout;

import com.selrono.oneapp.devices.settings.BaseDeviceSettingsFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_TimeoutPeriodFragment extends BaseDeviceSettingsFragment {
  private boolean injected;

  protected Hilt_TimeoutPeriodFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((TimeoutPeriodFragment_GeneratedInjector) generatedComponent()).injectTimeoutPeriodFragment((TimeoutPeriodFragment) this);
    }
  }
}
