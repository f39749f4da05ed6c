package com.selrono.oneapp.commissioning.wifi.add;

import com.selrono.oneapp.commissioning.CommissioningFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_CommissioningAddWifiNetworkFragment extends CommissioningFragment {
  private boolean injected;

  protected Hilt_CommissioningAddWifiNetworkFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CommissioningAddWifiNetworkFragment_GeneratedInjector) generatedComponent()).injectCommissioningAddWifiNetworkFragment((CommissioningAddWifiNetworkFragment) this);
    }
  }
}
