package com.selrono.oneapp.control.lighting;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_LightControlFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_LightControlFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((LightControlFragment_GeneratedInjector) generatedComponent()).injectLightControlFragment((LightControlFragment) this);
    }
  }
}
