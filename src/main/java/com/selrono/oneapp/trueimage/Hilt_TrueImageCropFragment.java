package com.selrono.oneapp.trueimage;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_TrueImageCropFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_TrueImageCropFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((TrueImageCropFragment_GeneratedInjector) generatedComponent()).injectTrueImageCropFragment((TrueImageCropFragment) this);
    }
  }
}
