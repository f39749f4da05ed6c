package com.selrono.oneapp.rooms.settings.name;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_RoomNameFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_RoomNameFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((RoomNameFragment_GeneratedInjector) generatedComponent()).injectRoomNameFragment((RoomNameFragment) this);
    }
  }
}
