/*
 * Declares one method through which a DeviceNameFragment is handed over to have its fields filled.
 */
package com.selrono.oneapp.devices.settings.name;

public interface DeviceNameFragment_GeneratedInjector {
  void injectDeviceNameFragment(DeviceNameFragment deviceNameFragment);
}
