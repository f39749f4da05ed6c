/*
 * Declares the one method a component implements to fill in a
 * CommissioningCameraQrInstructionsFragment's fields.
 */
package com.selrono.oneapp.commissioning.camera.qr;

public interface CommissioningCameraQrInstructionsFragment_GeneratedInjector {
  void injectCommissioningCameraQrInstructionsFragment(
      CommissioningCameraQrInstructionsFragment commissioningCameraQrInstructionsFragment);
}
