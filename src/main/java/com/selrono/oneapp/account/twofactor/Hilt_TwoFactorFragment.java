package com.selrono.oneapp.account.twofactor;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_TwoFactorFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_TwoFactorFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((TwoFactorFragment_GeneratedInjector) generatedComponent()).injectTwoFactorFragment((TwoFactorFragment) this);
    }
  }
}
