package com.selrono.oneapp.account.walkthrough;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_WalkthroughFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_WalkthroughFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((WalkthroughFragment_GeneratedInjector) generatedComponent()).injectWalkthroughFragment((WalkthroughFragment) this);
    }
  }
}
