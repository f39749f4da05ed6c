package com.selrono.oneapp.devices.settings.pager;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_DeviceSettingsPagerFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_DeviceSettingsPagerFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((DeviceSettingsPagerFragment_GeneratedInjector) generatedComponent()).injectDeviceSettingsPagerFragment((DeviceSettingsPagerFragment) this);
    }
  }
}
