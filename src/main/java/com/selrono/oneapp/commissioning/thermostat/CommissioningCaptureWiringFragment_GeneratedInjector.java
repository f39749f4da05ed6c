/*
 * Interface whose one method accepts a CommissioningCaptureWiringFragment so its injectable fields
 * can be filled.
 */
package com.selrono.oneapp.commissioning.thermostat;

public interface CommissioningCaptureWiringFragment_GeneratedInjector {
  void injectCommissioningCaptureWiringFragment(
      CommissioningCaptureWiringFragment commissioningCaptureWiringFragment);
}
