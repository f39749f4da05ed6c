package com.selrono.oneapp.commissioning.communication;

import com.selrono.oneapp.commissioning.CommissioningFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_EnableBluetoothFragment extends CommissioningFragment {
  private boolean injected;

  protected Hilt_EnableBluetoothFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((EnableBluetoothFragment_GeneratedInjector) generatedComponent()).injectEnableBluetoothFragment((EnableBluetoothFragment) this);
    }
  }
}
