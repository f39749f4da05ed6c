package com.selrono.oneapp.devices.settings.camera.sdcard.format;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_CameraSdCardFormatFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_CameraSdCardFormatFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CameraSdCardFormatFragment_GeneratedInjector) generatedComponent()).injectCameraSdCardFormatFragment((CameraSdCardFormatFragment) this);
    }
  }
}
