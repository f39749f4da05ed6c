package com.selrono.oneapp.control.lighting.favorites;

import com.selrono.oneapp.control.lighting.LightControlFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_ColorFavoriteFragment extends LightControlFragment {
  private boolean injected;

  protected Hilt_ColorFavoriteFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ColorFavoriteFragment_GeneratedInjector) generatedComponent()).injectColorFavoriteFragment((ColorFavoriteFragment) this);
    }
  }
}
