/*
 * Declares the single method used to inject a WifiNetworkConnectingFragment's members.
 */
package com.selrono.oneapp.wifi.connect;

public interface WifiNetworkConnectingFragment_GeneratedInjector {
  void injectWifiNetworkConnectingFragment(
      WifiNetworkConnectingFragment wifiNetworkConnectingFragment);
}
