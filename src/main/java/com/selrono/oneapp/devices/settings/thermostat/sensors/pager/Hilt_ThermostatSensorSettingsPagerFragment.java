package com.selrono.oneapp.devices.settings.thermostat.sensors.pager;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_ThermostatSensorSettingsPagerFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_ThermostatSensorSettingsPagerFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ThermostatSensorSettingsPagerFragment_GeneratedInjector) generatedComponent()).injectThermostatSensorSettingsPagerFragment((ThermostatSensorSettingsPagerFragment) this);
    }
  }
}
