package com.selrono.oneapp.commissioning.room.select;

import com.selrono.oneapp.commissioning.CommissioningFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_CommissioningSelectRoomFragment extends CommissioningFragment {
  private boolean injected;

  protected Hilt_CommissioningSelectRoomFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CommissioningSelectRoomFragment_GeneratedInjector) generatedComponent()).injectCommissioningSelectRoomFragment((CommissioningSelectRoomFragment) this);
    }
  }
}
