package com.selrono.oneapp.devices.settings.camera.detection;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_CameraDetectionSettingsFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_CameraDetectionSettingsFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CameraDetectionSettingsFragment_GeneratedInjector) generatedComponent()).injectCameraDetectionSettingsFragment((CameraDetectionSettingsFragment) this);
    }
  }
}
