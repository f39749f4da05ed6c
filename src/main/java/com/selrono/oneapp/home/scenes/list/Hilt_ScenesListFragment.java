package com.selrono.oneapp.home.scenes.list;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_ScenesListFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_ScenesListFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ScenesListFragment_GeneratedInjector) generatedComponent()).injectScenesListFragment((ScenesListFragment) this);
    }
  }
}
