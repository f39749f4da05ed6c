/*
 * Declares one method that injects the members of a DeviceTypeErrorFragment.
 */
package com.selrono.oneapp.commissioning.type;

public interface DeviceTypeErrorFragment_GeneratedInjector {
  void injectDeviceTypeErrorFragment(DeviceTypeErrorFragment deviceTypeErrorFragment);
}
