package com.selrono.oneapp.home.scenes.schedule;

import com.selrono.oneapp.home.scenes.SceneFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_SceneScheduleFragment extends SceneFragment {
  private boolean injected;

  protected Hilt_SceneScheduleFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SceneScheduleFragment_GeneratedInjector) generatedComponent()).injectSceneScheduleFragment((SceneScheduleFragment) this);
    }
  }
}
