package com.selrono.oneapp.devices.settings.outlet;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_OutletSettingsFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_OutletSettingsFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((OutletSettingsFragment_GeneratedInjector) generatedComponent()).injectOutletSettingsFragment((OutletSettingsFragment) this);
    }
  }
}
