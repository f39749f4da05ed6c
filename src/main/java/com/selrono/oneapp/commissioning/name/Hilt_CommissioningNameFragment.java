package com.selrono.oneapp.commissioning.name;

import com.selrono.oneapp.commissioning.CommissioningFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_CommissioningNameFragment extends CommissioningFragment {
  private boolean injected;

  protected Hilt_CommissioningNameFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CommissioningNameFragment_GeneratedInjector) generatedComponent()).injectCommissioningNameFragment((CommissioningNameFragment) this);
    }
  }
}
