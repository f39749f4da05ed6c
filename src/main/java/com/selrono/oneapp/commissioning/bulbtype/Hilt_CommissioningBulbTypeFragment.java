package com.selrono.oneapp.commissioning.bulbtype;

import com.selrono.oneapp.commissioning.CommissioningFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_CommissioningBulbTypeFragment extends CommissioningFragment {
  private boolean injected;

  protected Hilt_CommissioningBulbTypeFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CommissioningBulbTypeFragment_GeneratedInjector) generatedComponent()).injectCommissioningBulbTypeFragment((CommissioningBulbTypeFragment) this);
    }
  }
}
