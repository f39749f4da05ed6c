package com.selrono.oneapp.commissioning.hub.send;

import com.selrono.oneapp.commissioning.CommissioningFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_CommissioningSendHubWifiCredentialsFragment extends CommissioningFragment {
  private boolean injected;

  protected Hilt_CommissioningSendHubWifiCredentialsFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CommissioningSendHubWifiCredentialsFragment_GeneratedInjector) generatedComponent()).injectCommissioningSendHubWifiCredentialsFragment((CommissioningSendHubWifiCredentialsFragment) this);
    }
  }
}
