package com.selrono.oneapp.commissioning.type;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_DeviceTypeListFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_DeviceTypeListFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((DeviceTypeListFragment_GeneratedInjector) generatedComponent()).injectDeviceTypeListFragment((DeviceTypeListFragment) this);
    }
  }
}
