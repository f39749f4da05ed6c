package com.selrono.oneapp.home.tile;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_DeviceTileFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_DeviceTileFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((DeviceTileFragment_GeneratedInjector) generatedComponent()).injectDeviceTileFragment((DeviceTileFragment) this);
    }
  }
}
