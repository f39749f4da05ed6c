package com.selrono.oneapp.location.selection;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_LocationSelectionFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_LocationSelectionFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((LocationSelectionFragment_GeneratedInjector) generatedComponent()).injectLocationSelectionFragment((LocationSelectionFragment) this);
    }
  }
}
