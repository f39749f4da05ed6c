package com.selrono.oneapp.home.scenes.photo;

import com.selrono.oneapp.home.scenes.SceneFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_ScenePhotoFragment extends SceneFragment {
  private boolean injected;

  protected Hilt_ScenePhotoFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ScenePhotoFragment_GeneratedInjector) generatedComponent()).injectScenePhotoFragment((ScenePhotoFragment) this);
    }
  }
}
