/*
 * Declares the one method that injects dependencies into a CommissioningFirmwareUpdatesFragment.
 */
package com.selrono.oneapp.commissioning.firmware;

public interface CommissioningFirmwareUpdatesFragment_GeneratedInjector {
  void injectCommissioningFirmwareUpdatesFragment(
      CommissioningFirmwareUpdatesFragment commissioningFirmwareUpdatesFragment);
}
