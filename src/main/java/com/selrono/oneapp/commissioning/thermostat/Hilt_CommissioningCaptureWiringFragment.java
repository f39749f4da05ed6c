package com.selrono.oneapp.commissioning.thermostat;

import com.selrono.oneapp.commissioning.CommissioningFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_CommissioningCaptureWiringFragment extends CommissioningFragment {
  private boolean injected;

  protected Hilt_CommissioningCaptureWiringFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CommissioningCaptureWiringFragment_GeneratedInjector) generatedComponent()).injectCommissioningCaptureWiringFragment((CommissioningCaptureWiringFragment) this);
    }
  }
}
