package com.selrono.oneapp.developer;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_DevicePagerExampleFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_DevicePagerExampleFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((DevicePagerExampleFragment_GeneratedInjector) generatedComponent()).injectDevicePagerExampleFragment((DevicePagerExampleFragment) this);
    }
  }
}
