package com.selrono.oneapp.commissioning.thermostat.wires;

import com.selrono.oneapp.commissioning.CommissioningFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_CommissioningThermostatWiresFragment extends CommissioningFragment {
  private boolean injected;

  protected Hilt_CommissioningThermostatWiresFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CommissioningThermostatWiresFragment_GeneratedInjector) generatedComponent()).injectCommissioningThermostatWiresFragment((CommissioningThermostatWiresFragment) this);
    }
  }
}
