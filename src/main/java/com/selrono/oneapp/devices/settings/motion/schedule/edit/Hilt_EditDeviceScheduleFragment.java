package com.selrono.oneapp.devices.settings.motion.schedule.edit;

import com.selrono.oneapp.devices.settings.BaseDeviceSettingsFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_EditDeviceScheduleFragment extends BaseDeviceSettingsFragment {
  private boolean injected;

  protected Hilt_EditDeviceScheduleFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((EditDeviceScheduleFragment_GeneratedInjector) generatedComponent()).injectEditDeviceScheduleFragment((EditDeviceScheduleFragment) this);
    }
  }
}
