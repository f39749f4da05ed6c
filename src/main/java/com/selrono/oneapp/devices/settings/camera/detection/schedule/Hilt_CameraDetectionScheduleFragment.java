package com.selrono.oneapp.devices.settings.camera.detection.schedule;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_CameraDetectionScheduleFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_CameraDetectionScheduleFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CameraDetectionScheduleFragment_GeneratedInjector) generatedComponent()).injectCameraDetectionScheduleFragment((CameraDetectionScheduleFragment) this);
    }
  }
}
