package com.selrono.oneapp.trueimage.capture;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_TrueImageCaptureFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_TrueImageCaptureFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((TrueImageCaptureFragment_GeneratedInjector) generatedComponent()).injectTrueImageCaptureFragment((TrueImageCaptureFragment) this);
    }
  }
}
