package com.selrono.oneapp.account.tos;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_TermsOfServiceFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_TermsOfServiceFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((TermsOfServiceFragment_GeneratedInjector) generatedComponent()).injectTermsOfServiceFragment((TermsOfServiceFragment) this);
    }
  }
}
