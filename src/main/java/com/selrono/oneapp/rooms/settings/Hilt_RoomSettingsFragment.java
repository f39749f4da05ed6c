package com.selrono.oneapp.rooms.settings;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_RoomSettingsFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_RoomSettingsFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((RoomSettingsFragment_GeneratedInjector) generatedComponent()).injectRoomSettingsFragment((RoomSettingsFragment) this);
    }
  }
}
