package com.selrono.oneapp.users.edit;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_EditUserFullNameFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_EditUserFullNameFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((EditUserFullNameFragment_GeneratedInjector) generatedComponent()).injectEditUserFullNameFragment((EditUserFullNameFragment) this);
    }
  }
}
