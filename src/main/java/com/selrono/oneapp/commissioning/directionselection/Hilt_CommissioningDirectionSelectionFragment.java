package com.selrono.oneapp.commissioning.directionselection;

import com.selrono.oneapp.commissioning.CommissioningFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_CommissioningDirectionSelectionFragment extends CommissioningFragment {
  private boolean injected;

  protected Hilt_CommissioningDirectionSelectionFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CommissioningDirectionSelectionFragment_GeneratedInjector) generatedComponent()).injectCommissioningDirectionSelectionFragment((CommissioningDirectionSelectionFragment) this);
    }
  }
}
