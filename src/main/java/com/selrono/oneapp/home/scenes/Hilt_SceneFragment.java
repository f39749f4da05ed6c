package com.selrono.oneapp.home.scenes;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_SceneFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_SceneFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SceneFragment_GeneratedInjector) generatedComponent()).injectSceneFragment((SceneFragment) this);
    }
  }
}
