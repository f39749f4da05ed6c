package com.selrono.oneapp.commissioning.hub.check;

import com.selrono.oneapp.commissioning.CommissioningFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_CommissioningCheckHubWifiConnectionFragment extends CommissioningFragment {
  private boolean injected;

  protected Hilt_CommissioningCheckHubWifiConnectionFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CommissioningCheckHubWifiConnectionFragment_GeneratedInjector) generatedComponent()).injectCommissioningCheckHubWifiConnectionFragment((CommissioningCheckHubWifiConnectionFragment) this);
    }
  }
}
