package com.selrono.oneapp.devices.settings;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_DeviceSettingsFragment extends BaseDeviceSettingsFragment {
  private boolean injected;

  protected Hilt_DeviceSettingsFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((DeviceSettingsFragment_GeneratedInjector) generatedComponent()).injectDeviceSettingsFragment((DeviceSettingsFragment) this);
    }
  }
}
