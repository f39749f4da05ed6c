package com.selrono.oneapp.home.scenes.devices;

import com.selrono.oneapp.home.scenes.SceneFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_SceneDevicesFragment extends SceneFragment {
  private boolean injected;

  protected Hilt_SceneDevicesFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SceneDevicesFragment_GeneratedInjector) generatedComponent()).injectSceneDevicesFragment((SceneDevicesFragment) this);
    }
  }
}
