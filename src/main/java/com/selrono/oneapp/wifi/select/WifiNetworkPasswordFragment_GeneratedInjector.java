/*
 * Declares how a WifiNetworkPasswordFragment is handed over for member injection.
 */
package com.selrono.oneapp.wifi.select;

public interface WifiNetworkPasswordFragment_GeneratedInjector {
  void injectWifiNetworkPasswordFragment(
      WifiNetworkPasswordFragment wifiNetworkPasswordFragment);
}
