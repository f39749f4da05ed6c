package com.selrono.oneapp.account.v1user;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_ValidateEmailFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_ValidateEmailFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ValidateEmailFragment_GeneratedInjector) generatedComponent()).injectValidateEmailFragment((ValidateEmailFragment) this);
    }
  }
}
