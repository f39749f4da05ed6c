package com.selrono.oneapp.devices.hub;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_DeleteHubInstructionsFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_DeleteHubInstructionsFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((DeleteHubInstructionsFragment_GeneratedInjector) generatedComponent()).injectDeleteHubInstructionsFragment((DeleteHubInstructionsFragment) this);
    }
  }
}
