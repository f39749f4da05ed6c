package com.selrono.oneapp.system;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_SystemInformationFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_SystemInformationFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SystemInformationFragment_GeneratedInjector) generatedComponent()).injectSystemInformationFragment((SystemInformationFragment) this);
    }
  }
}
