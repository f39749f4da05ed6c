package com.selrono.oneapp.commissioning.camera.users;

import com.selrono.oneapp.commissioning.CommissioningFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_CommissioningCameraUserAccessFragment extends CommissioningFragment {
  private boolean injected;

  protected Hilt_CommissioningCameraUserAccessFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CommissioningCameraUserAccessFragment_GeneratedInjector) generatedComponent()).injectCommissioningCameraUserAccessFragment((CommissioningCameraUserAccessFragment) this);
    }
  }
}
