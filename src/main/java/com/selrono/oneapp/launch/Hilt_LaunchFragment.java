package com.selrono.oneapp.launch;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_LaunchFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_LaunchFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((LaunchFragment_GeneratedInjector) generatedComponent()).injectLaunchFragment((LaunchFragment) this);
    }
  }
}
