package com.selrono.oneapp.devices.settings.camera.detection.schedule.detectiontype;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_CameraDetectionTypeFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_CameraDetectionTypeFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CameraDetectionTypeFragment_GeneratedInjector) generatedComponent()).injectCameraDetectionTypeFragment((CameraDetectionTypeFragment) this);
    }
  }
}
