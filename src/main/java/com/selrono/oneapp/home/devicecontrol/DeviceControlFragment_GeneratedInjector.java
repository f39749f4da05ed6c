/*
 * Declares the one hook used to inject the dependencies of a DeviceControlFragment.
 */
package com.selrono.oneapp.home.devicecontrol;

public interface DeviceControlFragment_GeneratedInjector {
  void injectDeviceControlFragment(DeviceControlFragment deviceControlFragment);
}
