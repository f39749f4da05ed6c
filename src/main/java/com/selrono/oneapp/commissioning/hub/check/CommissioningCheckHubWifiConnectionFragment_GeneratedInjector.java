/*
 * Declares the method by which a Dagger component injects a
 * CommissioningCheckHubWifiConnectionFragment.
 */
package com.selrono.oneapp.commissioning.hub.check;

public interface CommissioningCheckHubWifiConnectionFragment_GeneratedInjector {
  void injectCommissioningCheckHubWifiConnectionFragment(
      CommissioningCheckHubWifiConnectionFragment commissioningCheckHubWifiConnectionFragment);
}
