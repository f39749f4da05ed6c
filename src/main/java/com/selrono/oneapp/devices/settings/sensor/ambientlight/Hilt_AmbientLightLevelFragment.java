package com.selrono.oneapp.devices.settings.sensor.ambientlight;

import com.selrono.oneapp.devices.settings.BaseDeviceSettingsFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_AmbientLightLevelFragment extends BaseDeviceSettingsFragment {
  private boolean injected;

  protected Hilt_AmbientLightLevelFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((AmbientLightLevelFragment_GeneratedInjector) generatedComponent()).injectAmbientLightLevelFragment((AmbientLightLevelFragment) this);
    }
  }
}
