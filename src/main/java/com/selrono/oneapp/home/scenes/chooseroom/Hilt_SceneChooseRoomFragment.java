package com.selrono.oneapp.home.scenes.chooseroom;

import com.selrono.oneapp.home.scenes.SceneFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_SceneChooseRoomFragment extends SceneFragment {
  private boolean injected;

  protected Hilt_SceneChooseRoomFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SceneChooseRoomFragment_GeneratedInjector) generatedComponent()).injectSceneChooseRoomFragment((SceneChooseRoomFragment) this);
    }
  }
}
