/*
 * Declares one method through which an injection component fills a
 * CommissioningSelectWifiNetworkFragment's members.
 */
package com.selrono.oneapp.commissioning.wifi.select;

public interface CommissioningSelectWifiNetworkFragment_GeneratedInjector {
  void injectCommissioningSelectWifiNetworkFragment(
      CommissioningSelectWifiNetworkFragment commissioningSelectWifiNetworkFragment);
}
