package com.selrono.oneapp.wifi.add;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_AddWifiNetworkFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_AddWifiNetworkFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((AddWifiNetworkFragment_GeneratedInjector) generatedComponent()).injectAddWifiNetworkFragment((AddWifiNetworkFragment) this);
    }
  }
}
