package com.selrono.oneapp.developer.valuerestorer;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_ValueRestorerExampleFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_ValueRestorerExampleFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ValueRestorerExampleFragment_GeneratedInjector) generatedComponent()).injectValueRestorerExampleFragment((ValueRestorerExampleFragment) this);
    }
  }
}
