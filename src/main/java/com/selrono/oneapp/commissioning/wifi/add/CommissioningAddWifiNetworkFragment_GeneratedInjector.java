/*
 * Declares one method through which a component injects a CommissioningAddWifiNetworkFragment's
 * dependencies.
 */
package com.selrono.oneapp.commissioning.wifi.add;

public interface CommissioningAddWifiNetworkFragment_GeneratedInjector {
  void injectCommissioningAddWifiNetworkFragment(
      CommissioningAddWifiNetworkFragment commissioningAddWifiNetworkFragment);
}
