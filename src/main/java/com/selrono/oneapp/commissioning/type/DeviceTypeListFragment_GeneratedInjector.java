/*
 * Declares one method that injects the members of a DeviceTypeListFragment.
 */
package com.selrono.oneapp.commissioning.type;

public interface DeviceTypeListFragment_GeneratedInjector {
  void injectDeviceTypeListFragment(DeviceTypeListFragment deviceTypeListFragment);
}
