package com.selrono.oneapp.devices.settings.bulbtype;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_BulbTypeFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_BulbTypeFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((BulbTypeFragment_GeneratedInjector) generatedComponent()).injectBulbTypeFragment((BulbTypeFragment) this);
    }
  }
}
