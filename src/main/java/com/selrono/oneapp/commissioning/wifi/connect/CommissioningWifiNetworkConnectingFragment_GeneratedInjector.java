/*
 * Declares the one method a component uses to inject a
 * CommissioningWifiNetworkConnectingFragment's dependencies.
 */
package com.selrono.oneapp.commissioning.wifi.connect;

public interface CommissioningWifiNetworkConnectingFragment_GeneratedInjector {
  void injectCommissioningWifiNetworkConnectingFragment(
      CommissioningWifiNetworkConnectingFragment commissioningWifiNetworkConnectingFragment);
}
