package com.selrono.oneapp.commissioning.type;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_DeviceTypeErrorFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_DeviceTypeErrorFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((DeviceTypeErrorFragment_GeneratedInjector) generatedComponent()).injectDeviceTypeErrorFragment((DeviceTypeErrorFragment) this);
    }
  }
}
