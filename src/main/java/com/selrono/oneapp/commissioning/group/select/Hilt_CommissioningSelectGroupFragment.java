package com.selrono.oneapp.commissioning.group.select;

import com.selrono.oneapp.commissioning.CommissioningFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_CommissioningSelectGroupFragment extends CommissioningFragment {
  private boolean injected;

  protected Hilt_CommissioningSelectGroupFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CommissioningSelectGroupFragment_GeneratedInjector) generatedComponent()).injectCommissioningSelectGroupFragment((CommissioningSelectGroupFragment) this);
    }
  }
}
