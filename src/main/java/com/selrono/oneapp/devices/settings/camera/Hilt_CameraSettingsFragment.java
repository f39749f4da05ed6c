package com.selrono.oneapp.devices.settings.camera;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_CameraSettingsFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_CameraSettingsFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CameraSettingsFragment_GeneratedInjector) generatedComponent()).injectCameraSettingsFragment((CameraSettingsFragment) this);
    }
  }
}
