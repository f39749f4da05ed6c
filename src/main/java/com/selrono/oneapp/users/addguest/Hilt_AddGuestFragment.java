package com.selrono.oneapp.users.addguest;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_AddGuestFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_AddGuestFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((AddGuestFragment_GeneratedInjector) generatedComponent()).injectAddGuestFragment((AddGuestFragment) this);
    }
  }
}
