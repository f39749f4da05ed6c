package com.selrono.oneapp.commissioning.hub.reconnect;

import com.selrono.oneapp.commissioning.CommissioningFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_ReconnectWifiFragment extends CommissioningFragment {
  private boolean injected;

  protected Hilt_ReconnectWifiFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ReconnectWifiFragment_GeneratedInjector) generatedComponent()).injectReconnectWifiFragment((ReconnectWifiFragment) this);
    }
  }
}
