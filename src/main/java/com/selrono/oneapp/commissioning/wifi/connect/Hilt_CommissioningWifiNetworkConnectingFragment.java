package com.selrono.oneapp.commissioning.wifi.connect;

import com.selrono.oneapp.commissioning.CommissioningFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_CommissioningWifiNetworkConnectingFragment extends CommissioningFragment {
  private boolean injected;

  protected Hilt_CommissioningWifiNetworkConnectingFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CommissioningWifiNetworkConnectingFragment_GeneratedInjector) generatedComponent()).injectCommissioningWifiNetworkConnectingFragment((CommissioningWifiNetworkConnectingFragment) this);
    }
  }
}
