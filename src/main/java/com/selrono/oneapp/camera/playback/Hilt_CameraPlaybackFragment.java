package com.selrono.oneapp.camera.playback;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_CameraPlaybackFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_CameraPlaybackFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CameraPlaybackFragment_GeneratedInjector) generatedComponent()).injectCameraPlaybackFragment((CameraPlaybackFragment) this);
    }
  }
}
