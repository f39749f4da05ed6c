package com.selrono.oneapp.devices.settings.camera.zone;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_CameraMotionZoneFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_CameraMotionZoneFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CameraMotionZoneFragment_GeneratedInjector) generatedComponent()).injectCameraMotionZoneFragment((CameraMotionZoneFragment) this);
    }
  }
}
