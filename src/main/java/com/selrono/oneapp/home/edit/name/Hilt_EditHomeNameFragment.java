package com.selrono.oneapp.home.edit.name;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_EditHomeNameFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_EditHomeNameFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((EditHomeNameFragment_GeneratedInjector) generatedComponent()).injectEditHomeNameFragment((EditHomeNameFragment) this);
    }
  }
}
