package com.selrono.oneapp.commissioning.group.add;

import com.selrono.oneapp.commissioning.CommissioningFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_CommissioningAddGroupFragment extends CommissioningFragment {
  private boolean injected;

  protected Hilt_CommissioningAddGroupFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CommissioningAddGroupFragment_GeneratedInjector) generatedComponent()).injectCommissioningAddGroupFragment((CommissioningAddGroupFragment) this);
    }
  }
}
