/*
 * Declares one method for injecting the dependencies of a
 * CommissioningSecondFirmwareUpdatesFragment instance.
 */
package com.selrono.oneapp.commissioning.firmware;

public interface CommissioningSecondFirmwareUpdatesFragment_GeneratedInjector {
  void injectCommissioningSecondFirmwareUpdatesFragment(
      CommissioningSecondFirmwareUpdatesFragment commissioningSecondFirmwareUpdatesFragment);
}
