package com.selrono.oneapp.developer.remoteconfig;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_RemoteConfigTestingFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_RemoteConfigTestingFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((RemoteConfigTestingFragment_GeneratedInjector) generatedComponent()).injectRemoteConfigTestingFragment((RemoteConfigTestingFragment) this);
    }
  }
}
