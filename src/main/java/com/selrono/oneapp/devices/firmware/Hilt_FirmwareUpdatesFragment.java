package com.selrono.oneapp.devices.firmware;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_FirmwareUpdatesFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_FirmwareUpdatesFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((FirmwareUpdatesFragment_GeneratedInjector) generatedComponent()).injectFirmwareUpdatesFragment((FirmwareUpdatesFragment) this);
    }
  }
}
