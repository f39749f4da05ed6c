package com.selrono.oneapp.home.edit;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_EditHomeFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_EditHomeFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((EditHomeFragment_GeneratedInjector) generatedComponent()).injectEditHomeFragment((EditHomeFragment) this);
    }
  }
}
