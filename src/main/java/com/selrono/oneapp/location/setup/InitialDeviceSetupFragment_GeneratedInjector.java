/*
 * Declares the one method that injects dependencies into an InitialDeviceSetupFragment.
 */
package com.selrono.oneapp.location.setup;

public interface InitialDeviceSetupFragment_GeneratedInjector {
  void injectInitialDeviceSetupFragment(InitialDeviceSetupFragment initialDeviceSetupFragment);
}
