/*
 * Interface whose one method accepts a ScanDevicesFragment for member injection.
 */
package com.selrono.oneapp.commissioning.scan;

public interface ScanDevicesFragment_GeneratedInjector {
  void injectScanDevicesFragment(ScanDevicesFragment scanDevicesFragment);
}
