package com.selrono.oneapp.commissioning.room.add;

import com.selrono.oneapp.commissioning.CommissioningFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_CommissioningAddRoomFragment extends CommissioningFragment {
  private boolean injected;

  protected Hilt_CommissioningAddRoomFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CommissioningAddRoomFragment_GeneratedInjector) generatedComponent()).injectCommissioningAddRoomFragment((CommissioningAddRoomFragment) this);
    }
  }
}
