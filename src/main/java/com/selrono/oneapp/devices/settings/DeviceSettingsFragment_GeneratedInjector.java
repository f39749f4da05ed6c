/*
 * Declares one method that takes a DeviceSettingsFragment for field injection.
 */
package com.selrono.oneapp.devices.settings;

public interface DeviceSettingsFragment_GeneratedInjector {
  void injectDeviceSettingsFragment(DeviceSettingsFragment deviceSettingsFragment);
}
