package com.selrono.oneapp.commissioning.thermostat.heattype;

import com.selrono.oneapp.commissioning.CommissioningFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_HeatTypeFragment extends CommissioningFragment {
  private boolean injected;

  protected Hilt_HeatTypeFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((HeatTypeFragment_GeneratedInjector) generatedComponent()).injectHeatTypeFragment((HeatTypeFragment) this);
    }
  }
}
