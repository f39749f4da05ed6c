package com.selrono.oneapp.trueimage;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_TrueImageAlignmentCheckFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_TrueImageAlignmentCheckFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((TrueImageAlignmentCheckFragment_GeneratedInjector) generatedComponent()).injectTrueImageAlignmentCheckFragment((TrueImageAlignmentCheckFragment) this);
    }
  }
}
