package com.selrono.oneapp.devices.settings.camera.sdcard;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_CameraSdCardFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_CameraSdCardFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CameraSdCardFragment_GeneratedInjector) generatedComponent()).injectCameraSdCardFragment((CameraSdCardFragment) this);
    }
  }
}
