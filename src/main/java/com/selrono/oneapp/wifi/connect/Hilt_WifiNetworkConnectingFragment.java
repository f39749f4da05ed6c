package com.selrono.oneapp.wifi.connect;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_WifiNetworkConnectingFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_WifiNetworkConnectingFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((WifiNetworkConnectingFragment_GeneratedInjector) generatedComponent()).injectWifiNetworkConnectingFragment((WifiNetworkConnectingFragment) this);
    }
  }
}
