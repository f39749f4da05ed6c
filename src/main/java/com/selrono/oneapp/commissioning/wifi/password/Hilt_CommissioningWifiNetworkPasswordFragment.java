package com.selrono.oneapp.commissioning.wifi.password;

import com.selrono.oneapp.commissioning.CommissioningFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_CommissioningWifiNetworkPasswordFragment extends CommissioningFragment {
  private boolean injected;

  protected Hilt_CommissioningWifiNetworkPasswordFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CommissioningWifiNetworkPasswordFragment_GeneratedInjector) generatedComponent()).injectCommissioningWifiNetworkPasswordFragment((CommissioningWifiNetworkPasswordFragment) this);
    }
  }
}
