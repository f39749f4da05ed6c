/*
 * Declares the method that injects members into an AddWifiNetworkFragment instance.
 */
package com.selrono.oneapp.wifi.add;

public interface AddWifiNetworkFragment_GeneratedInjector {
  void injectAddWifiNetworkFragment(AddWifiNetworkFragment addWifiNetworkFragment);
}
