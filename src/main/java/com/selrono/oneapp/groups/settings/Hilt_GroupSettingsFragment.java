package com.selrono.oneapp.groups.settings;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_GroupSettingsFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_GroupSettingsFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((GroupSettingsFragment_GeneratedInjector) generatedComponent()).injectGroupSettingsFragment((GroupSettingsFragment) this);
    }
  }
}
