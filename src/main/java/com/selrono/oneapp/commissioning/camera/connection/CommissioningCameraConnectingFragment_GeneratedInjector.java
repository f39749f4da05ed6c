/*
 * Declares the one method a component implements to fill in the fields of a
 * CommissioningCameraConnectingFragment.
 */
package com.selrono.oneapp.commissioning.camera.connection;

public interface CommissioningCameraConnectingFragment_GeneratedInjector {
  void injectCommissioningCameraConnectingFragment(
      CommissioningCameraConnectingFragment commissioningCameraConnectingFragment);
}
