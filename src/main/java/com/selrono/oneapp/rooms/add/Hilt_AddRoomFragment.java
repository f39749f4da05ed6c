package com.selrono.oneapp.rooms.add;

import com.selrono.oneapp.devices.settings.BaseDeviceSettingsFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_AddRoomFragment extends BaseDeviceSettingsFragment {
  private boolean injected;

  protected Hilt_AddRoomFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((AddRoomFragment_GeneratedInjector) generatedComponent()).injectAddRoomFragment((AddRoomFragment) this);
    }
  }
}
