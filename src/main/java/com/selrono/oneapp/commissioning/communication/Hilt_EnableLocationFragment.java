package com.selrono.oneapp.commissioning.communication;

import com.selrono.oneapp.commissioning.CommissioningFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_EnableLocationFragment extends CommissioningFragment {
  private boolean injected;

  protected Hilt_EnableLocationFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((EnableLocationFragment_GeneratedInjector) generatedComponent()).injectEnableLocationFragment((EnableLocationFragment) this);
    }
  }
}
