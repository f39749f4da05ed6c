package com.selrono.oneapp.home.scenes.disconnected;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_SceneDisconnectedDevicesFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_SceneDisconnectedDevicesFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SceneDisconnectedDevicesFragment_GeneratedInjector) generatedComponent()).injectSceneDisconnectedDevicesFragment((SceneDisconnectedDevicesFragment) this);
    }
  }
}
