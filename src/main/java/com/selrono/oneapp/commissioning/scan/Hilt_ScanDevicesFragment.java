package com.selrono.oneapp.commissioning.scan;

import com.selrono.oneapp.commissioning.CommissioningFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_ScanDevicesFragment extends CommissioningFragment {
  private boolean injected;

  protected Hilt_ScanDevicesFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ScanDevicesFragment_GeneratedInjector) generatedComponent()).injectScanDevicesFragment((ScanDevicesFragment) this);
    }
  }
}
