package com.selrono.oneapp.camera;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_CameraLiveViewFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_CameraLiveViewFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CameraLiveViewFragment_GeneratedInjector) generatedComponent()).injectCameraLiveViewFragment((CameraLiveViewFragment) this);
    }
  }
}
