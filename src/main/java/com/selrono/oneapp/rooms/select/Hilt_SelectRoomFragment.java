package com.selrono.oneapp.rooms.select;

import com.selrono.oneapp.devices.settings.BaseDeviceSettingsFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_SelectRoomFragment extends BaseDeviceSettingsFragment {
  private boolean injected;

  protected Hilt_SelectRoomFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SelectRoomFragment_GeneratedInjector) generatedComponent()).injectSelectRoomFragment((SelectRoomFragment) this);
    }
  }
}
