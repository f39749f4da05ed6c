package com.selrono.oneapp.commissioning.camera.connection;

import com.selrono.oneapp.commissioning.CommissioningFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_CommissioningCameraConnectingFragment extends CommissioningFragment {
  private boolean injected;

  protected Hilt_CommissioningCameraConnectingFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CommissioningCameraConnectingFragment_GeneratedInjector) generatedComponent()).injectCommissioningCameraConnectingFragment((CommissioningCameraConnectingFragment) this);
    }
  }
}
