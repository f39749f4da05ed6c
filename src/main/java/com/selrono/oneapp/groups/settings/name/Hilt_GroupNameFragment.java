package com.selrono.oneapp.groups.settings.name;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_GroupNameFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_GroupNameFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((GroupNameFragment_GeneratedInjector) generatedComponent()).injectGroupNameFragment((GroupNameFragment) this);
    }
  }
}
