package com.selrono.oneapp.devices.settings.camera.cloudstorage;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_CameraCloudStorageFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_CameraCloudStorageFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CameraCloudStorageFragment_GeneratedInjector) generatedComponent()).injectCameraCloudStorageFragment((CameraCloudStorageFragment) this);
    }
  }
}
