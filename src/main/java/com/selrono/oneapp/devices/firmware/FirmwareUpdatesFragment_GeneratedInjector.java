/*
 * Declares the one method a dependency-injection component implements to fill
 * FirmwareUpdatesFragment.
 */
package com.selrono.oneapp.devices.firmware;

public interface FirmwareUpdatesFragment_GeneratedInjector {
  void injectFirmwareUpdatesFragment(FirmwareUpdatesFragment firmwareUpdatesFragment);
}
