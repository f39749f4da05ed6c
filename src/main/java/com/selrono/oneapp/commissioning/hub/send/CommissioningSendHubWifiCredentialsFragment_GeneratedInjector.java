/*
 * Declares a single method that takes a CommissioningSendHubWifiCredentialsFragment so its
 * dependencies can be filled in.
 */
package com.selrono.oneapp.commissioning.hub.send;

public interface CommissioningSendHubWifiCredentialsFragment_GeneratedInjector {
  void injectCommissioningSendHubWifiCredentialsFragment(
      CommissioningSendHubWifiCredentialsFragment commissioningSendHubWifiCredentialsFragment);
}
