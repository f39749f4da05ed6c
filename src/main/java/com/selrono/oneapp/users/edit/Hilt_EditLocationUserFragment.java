package com.selrono.oneapp.users.edit;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_EditLocationUserFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_EditLocationUserFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((EditLocationUserFragment_GeneratedInjector) generatedComponent()).injectEditLocationUserFragment((EditLocationUserFragment) this);
    }
  }
}
