package com.selrono.oneapp.wifi.select;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_WifiNetworkPasswordFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_WifiNetworkPasswordFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((WifiNetworkPasswordFragment_GeneratedInjector) generatedComponent()).injectWifiNetworkPasswordFragment((WifiNetworkPasswordFragment) this);
    }
  }
}
