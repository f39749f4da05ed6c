package com.selrono.oneapp.commissioning.hub.commission;

import com.selrono.oneapp.commissioning.CommissioningFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_CommissionHubFragment extends CommissioningFragment {
  private boolean injected;

  protected Hilt_CommissionHubFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CommissionHubFragment_GeneratedInjector) generatedComponent()).injectCommissionHubFragment((CommissionHubFragment) this);
    }
  }
}
