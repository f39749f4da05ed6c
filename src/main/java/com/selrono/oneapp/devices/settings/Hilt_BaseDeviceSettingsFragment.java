package com.selrono.oneapp.devices.settings;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_BaseDeviceSettingsFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_BaseDeviceSettingsFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((BaseDeviceSettingsFragment_GeneratedInjector) generatedComponent()).injectBaseDeviceSettingsFragment((BaseDeviceSettingsFragment) this);
    }
  }
}
