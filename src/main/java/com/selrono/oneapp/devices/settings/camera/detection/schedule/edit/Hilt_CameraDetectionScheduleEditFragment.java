package com.selrono.oneapp.devices.settings.camera.detection.schedule.edit;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_CameraDetectionScheduleEditFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_CameraDetectionScheduleEditFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CameraDetectionScheduleEditFragment_GeneratedInjector) generatedComponent()).injectCameraDetectionScheduleEditFragment((CameraDetectionScheduleEditFragment) this);
    }
  }
}
