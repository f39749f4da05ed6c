package com.selrono.oneapp.commissioning.complete;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_CommissioningCompleteFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_CommissioningCompleteFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CommissioningCompleteFragment_GeneratedInjector) generatedComponent()).injectCommissioningCompleteFragment((CommissioningCompleteFragment) this);
    }
  }
}
