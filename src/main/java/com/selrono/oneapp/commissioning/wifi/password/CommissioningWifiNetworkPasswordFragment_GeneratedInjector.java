/*
 * Declares the one method a component uses to inject a CommissioningWifiNetworkPasswordFragment's
 * dependencies.
 */
package com.selrono.oneapp.commissioning.wifi.password;

public interface CommissioningWifiNetworkPasswordFragment_GeneratedInjector {
  void injectCommissioningWifiNetworkPasswordFragment(
      CommissioningWifiNetworkPasswordFragment commissioningWifiNetworkPasswordFragment);
}
