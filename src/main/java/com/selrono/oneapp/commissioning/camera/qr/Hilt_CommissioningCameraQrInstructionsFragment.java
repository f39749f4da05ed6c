package com.selrono.oneapp.commissioning.camera.qr;

import com.selrono.oneapp.commissioning.CommissioningFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_CommissioningCameraQrInstructionsFragment extends CommissioningFragment {
  private boolean injected;

  protected Hilt_CommissioningCameraQrInstructionsFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CommissioningCameraQrInstructionsFragment_GeneratedInjector) generatedComponent()).injectCommissioningCameraQrInstructionsFragment((CommissioningCameraQrInstructionsFragment) this);
    }
  }
}
