package com.selrono.oneapp.wifi.select;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_SelectWifiNetworkFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_SelectWifiNetworkFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SelectWifiNetworkFragment_GeneratedInjector) generatedComponent()).injectSelectWifiNetworkFragment((SelectWifiNetworkFragment) this);
    }
  }
}
