/*
 * Declares the one hook used to inject the dependencies of a StandaloneDeviceControlFragment.
 */
package com.selrono.oneapp.home.devicecontrol;

public interface StandaloneDeviceControlFragment_GeneratedInjector {
  void injectStandaloneDeviceControlFragment(
      StandaloneDeviceControlFragment standaloneDeviceControlFragment);
}
