package com.selrono.oneapp.home.devicecontrol;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_StandaloneDeviceControlFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_StandaloneDeviceControlFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((StandaloneDeviceControlFragment_GeneratedInjector) generatedComponent()).injectStandaloneDeviceControlFragment((StandaloneDeviceControlFragment) this);
    }
  }
}
