package com.selrono.oneapp.devices.settings.humidity;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_HumidityFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_HumidityFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((HumidityFragment_GeneratedInjector) generatedComponent()).injectHumidityFragment((HumidityFragment) this);
    }
  }
}
