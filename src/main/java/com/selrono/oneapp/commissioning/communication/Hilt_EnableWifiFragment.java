package com.selrono.oneapp.commissioning.communication;

import com.selrono.oneapp.commissioning.CommissioningFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_EnableWifiFragment extends CommissioningFragment {
  private boolean injected;

  protected Hilt_EnableWifiFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((EnableWifiFragment_GeneratedInjector) generatedComponent()).injectEnableWifiFragment((EnableWifiFragment) this);
    }
  }
}
