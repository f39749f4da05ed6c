/*
 * Declares one method through which a DeviceSettingsPagerFragment gets its dependencies injected.
 */
package com.selrono.oneapp.devices.settings.pager;

public interface DeviceSettingsPagerFragment_GeneratedInjector {
  void injectDeviceSettingsPagerFragment(DeviceSettingsPagerFragment fragment);
}
