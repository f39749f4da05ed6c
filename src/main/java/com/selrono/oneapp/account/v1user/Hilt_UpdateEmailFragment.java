package com.selrono.oneapp.account.v1user;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_UpdateEmailFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_UpdateEmailFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((UpdateEmailFragment_GeneratedInjector) generatedComponent()).injectUpdateEmailFragment((UpdateEmailFragment) this);
    }
  }
}
