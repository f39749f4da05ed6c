package com.selrono.oneapp.devices.settings.sensor;

import com.selrono.oneapp.devices.settings.BaseDeviceSettingsFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_SensorSettingsFragment extends BaseDeviceSettingsFragment {
  private boolean injected;

  protected Hilt_SensorSettingsFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SensorSettingsFragment_GeneratedInjector) generatedComponent()).injectSensorSettingsFragment((SensorSettingsFragment) this);
    }
  }
}
