package com.selrono.oneapp.commissioning.firmware;

import com.selrono.oneapp.commissioning.CommissioningFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_CommissioningSecondFirmwareUpdatesFragment extends CommissioningFragment {
  private boolean injected;

  protected Hilt_CommissioningSecondFirmwareUpdatesFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CommissioningSecondFirmwareUpdatesFragment_GeneratedInjector) generatedComponent()).injectCommissioningSecondFirmwareUpdatesFragment((CommissioningSecondFirmwareUpdatesFragment) this);
    }
  }
}
