package com.selrono.oneapp.home.scenes.name;

import com.selrono.oneapp.home.scenes.SceneFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_SceneNameFragment extends SceneFragment {
  private boolean injected;

  protected Hilt_SceneNameFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SceneNameFragment_GeneratedInjector) generatedComponent()).injectSceneNameFragment((SceneNameFragment) this);
    }
  }
}
