package com.selrono.oneapp.account.create;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_CreateAccountFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_CreateAccountFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CreateAccountFragment_GeneratedInjector) generatedComponent()).injectCreateAccountFragment((CreateAccountFragment) this);
    }
  }
}
