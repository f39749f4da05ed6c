package com.selrono.oneapp.commissioning.commission;

import com.selrono.oneapp.commissioning.CommissioningFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_CommissionDeviceFragment extends CommissioningFragment {
  private boolean injected;

  protected Hilt_CommissionDeviceFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CommissionDeviceFragment_GeneratedInjector) generatedComponent()).injectCommissionDeviceFragment((CommissionDeviceFragment) this);
    }
  }
}
