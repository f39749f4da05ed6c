package com.selrono.oneapp.devices.settings.name;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_DeviceNameFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_DeviceNameFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((DeviceNameFragment_GeneratedInjector) generatedComponent()).injectDeviceNameFragment((DeviceNameFragment) this);
    }
  }
}
