package com.selrono.oneapp.control.lighting.applyto;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_ApplyToFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_ApplyToFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ApplyToFragment_GeneratedInjector) generatedComponent()).injectApplyToFragment((ApplyToFragment) this);
    }
  }
}
