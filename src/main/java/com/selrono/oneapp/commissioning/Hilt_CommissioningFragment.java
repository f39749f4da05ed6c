package com.selrono.oneapp.commissioning;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_CommissioningFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_CommissioningFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CommissioningFragment_GeneratedInjector) generatedComponent()).injectCommissioningFragment((CommissioningFragment) this);
    }
  }
}
