package com.selrono.oneapp.commissioning.camera.connection;

import com.selrono.oneapp.commissioning.CommissioningFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_CommissioningCameraConnectionFailedFragment extends CommissioningFragment {
  private boolean injected;

  protected Hilt_CommissioningCameraConnectionFailedFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CommissioningCameraConnectionFailedFragment_GeneratedInjector) generatedComponent()).injectCommissioningCameraConnectionFailedFragment((CommissioningCameraConnectionFailedFragment) this);
    }
  }
}
