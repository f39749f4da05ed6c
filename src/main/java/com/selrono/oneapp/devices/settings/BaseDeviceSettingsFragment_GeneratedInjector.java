/*
 * Declares one method that takes a BaseDeviceSettingsFragment for field injection.
 */
package com.selrono.oneapp.devices.settings;

public interface BaseDeviceSettingsFragment_GeneratedInjector {
  void injectBaseDeviceSettingsFragment(BaseDeviceSettingsFragment baseDeviceSettingsFragment);
}
