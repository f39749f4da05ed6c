/*
 * Declares the hook a component calls to inject EnableWifiFragment.
 */
package com.selrono.oneapp.commissioning.communication;

public interface EnableWifiFragment_GeneratedInjector {
  void injectEnableWifiFragment(EnableWifiFragment fragment);
}
