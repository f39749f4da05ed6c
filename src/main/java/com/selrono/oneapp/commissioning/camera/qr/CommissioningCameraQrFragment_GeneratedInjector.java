/*
 * Declares the one method used to fill a CommissioningCameraQrFragment's fields.
 */
package com.selrono.oneapp.commissioning.camera.qr;

public interface CommissioningCameraQrFragment_GeneratedInjector {
  void injectCommissioningCameraQrFragment(CommissioningCameraQrFragment commissioningCameraQrFragment);
}
