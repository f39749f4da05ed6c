package com.selrono.oneapp.home.devicecontrol;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_DeviceControlFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_DeviceControlFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((DeviceControlFragment_GeneratedInjector) generatedComponent()).injectDeviceControlFragment((DeviceControlFragment) this);
    }
  }
}
