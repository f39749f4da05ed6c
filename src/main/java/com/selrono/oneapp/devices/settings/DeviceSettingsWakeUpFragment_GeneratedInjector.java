/*
 * Declares one method that takes a DeviceSettingsWakeUpFragment for field injection.
 */
package com.selrono.oneapp.devices.settings;

public interface DeviceSettingsWakeUpFragment_GeneratedInjector {
  void injectDeviceSettingsWakeUpFragment(DeviceSettingsWakeUpFragment deviceSettingsWakeUpFragment);
}
