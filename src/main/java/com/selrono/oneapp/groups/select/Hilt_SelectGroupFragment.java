package com.selrono.oneapp.groups.select;

import com.selrono.oneapp.devices.settings.BaseDeviceSettingsFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_SelectGroupFragment extends BaseDeviceSettingsFragment {
  private boolean injected;

  protected Hilt_SelectGroupFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SelectGroupFragment_GeneratedInjector) generatedComponent()).injectSelectGroupFragment((SelectGroupFragment) this);
    }
  }
}
