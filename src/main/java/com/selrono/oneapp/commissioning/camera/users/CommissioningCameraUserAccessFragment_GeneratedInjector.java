/*
 * Declares the one hook a component calls to inject CommissioningCameraUserAccessFragment.
 */
package com.selrono.oneapp.commissioning.camera.users;

public interface CommissioningCameraUserAccessFragment_GeneratedInjector {
  void injectCommissioningCameraUserAccessFragment(CommissioningCameraUserAccessFragment fragment);
}
