package com.selrono.oneapp.groups.add;

import com.selrono.oneapp.devices.settings.BaseDeviceSettingsFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_AddGroupFragment extends BaseDeviceSettingsFragment {
  private boolean injected;

  protected Hilt_AddGroupFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((AddGroupFragment_GeneratedInjector) generatedComponent()).injectAddGroupFragment((AddGroupFragment) this);
    }
  }
}
