/*
 * Declares a single method that takes a ReconnectWifiFragment to fill in.
 */
package com.selrono.oneapp.commissioning.hub.reconnect;

public interface ReconnectWifiFragment_GeneratedInjector {
  void injectReconnectWifiFragment(ReconnectWifiFragment reconnectWifiFragment);
}
