package com.selrono.oneapp.users.edit;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_EditUserFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_EditUserFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((EditUserFragment_GeneratedInjector) generatedComponent()).injectEditUserFragment((EditUserFragment) this);
    }
  }
}
