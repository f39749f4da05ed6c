package com.selrono.oneapp.commissioning.thermostat.valvetype;

import com.selrono.oneapp.commissioning.CommissioningFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_ValveTypeFragment extends CommissioningFragment {
  private boolean injected;

  protected Hilt_ValveTypeFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ValveTypeFragment_GeneratedInjector) generatedComponent()).injectValveTypeFragment((ValveTypeFragment) this);
    }
  }
}
