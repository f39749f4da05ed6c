/*
 * Declares one method through which a SensorSettingsFragment gets its dependencies injected.
 */
package com.selrono.oneapp.devices.settings.sensor;

public interface SensorSettingsFragment_GeneratedInjector {
  void injectSensorSettingsFragment(SensorSettingsFragment fragment);
}
