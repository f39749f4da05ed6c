package com.selrono.oneapp.commissioning.wifi.select;

import com.selrono.oneapp.commissioning.CommissioningFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_CommissioningSelectWifiNetworkFragment extends CommissioningFragment {
  private boolean injected;

  protected Hilt_CommissioningSelectWifiNetworkFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CommissioningSelectWifiNetworkFragment_GeneratedInjector) generatedComponent()).injectCommissioningSelectWifiNetworkFragment((CommissioningSelectWifiNetworkFragment) this);
    }
  }
}
