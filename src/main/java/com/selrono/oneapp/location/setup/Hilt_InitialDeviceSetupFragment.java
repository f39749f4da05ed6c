package com.selrono.oneapp.location.setup;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_InitialDeviceSetupFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_InitialDeviceSetupFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((InitialDeviceSetupFragment_GeneratedInjector) generatedComponent()).injectInitialDeviceSetupFragment((InitialDeviceSetupFragment) this);
    }
  }
}
