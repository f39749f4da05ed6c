/*
 * One-method contract for injecting dependencies into a SelectWifiNetworkFragment.
 */
package com.selrono.oneapp.wifi.select;

public interface SelectWifiNetworkFragment_GeneratedInjector {
  void injectSelectWifiNetworkFragment(SelectWifiNetworkFragment selectWifiNetworkFragment);
}
