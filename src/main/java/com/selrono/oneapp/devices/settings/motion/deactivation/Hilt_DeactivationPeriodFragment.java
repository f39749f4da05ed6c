package com.selrono.oneapp.devices.settings.motion.deactivation;

import com.selrono.oneapp.devices.settings.BaseDeviceSettingsFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_DeactivationPeriodFragment extends BaseDeviceSettingsFragment {
  private boolean injected;

  protected Hilt_DeactivationPeriodFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((DeactivationPeriodFragment_GeneratedInjector) generatedComponent()).injectDeactivationPeriodFragment((DeactivationPeriodFragment) this);
    }
  }
}
