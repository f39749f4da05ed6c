package com.selrono.oneapp.devices.settings.lightringindicator;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_LightRingIndicatorFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_LightRingIndicatorFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((LightRingIndicatorFragment_GeneratedInjector) generatedComponent()).injectLightRingIndicatorFragment((LightRingIndicatorFragment) this);
    }
  }
}
