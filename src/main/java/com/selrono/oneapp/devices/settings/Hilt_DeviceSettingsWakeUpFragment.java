package com.selrono.oneapp.devices.settings;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_DeviceSettingsWakeUpFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_DeviceSettingsWakeUpFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((DeviceSettingsWakeUpFragment_GeneratedInjector) generatedComponent()).injectDeviceSettingsWakeUpFragment((DeviceSettingsWakeUpFragment) this);
    }
  }
}
