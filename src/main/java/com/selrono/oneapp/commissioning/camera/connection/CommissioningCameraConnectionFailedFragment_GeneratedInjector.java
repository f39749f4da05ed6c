/*
 * Declares the one method a component implements to fill in a
 * CommissioningCameraConnectionFailedFragment's fields.
 */
package com.selrono.oneapp.commissioning.camera.connection;

public interface CommissioningCameraConnectionFailedFragment_GeneratedInjector {
  void injectCommissioningCameraConnectionFailedFragment(
      CommissioningCameraConnectionFailedFragment commissioningCameraConnectionFailedFragment);
}
