package com.selrono.oneapp.devices.settings.motion.schedule;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_DeviceScheduleFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_DeviceScheduleFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((DeviceScheduleFragment_GeneratedInjector) generatedComponent()).injectDeviceScheduleFragment((DeviceScheduleFragment) this);
    }
  }
}
