/*
 * Declares the hook a component calls to inject EnableBluetoothFragment.
 */
package com.selrono.oneapp.commissioning.communication;

public interface EnableBluetoothFragment_GeneratedInjector {
  void injectEnableBluetoothFragment(EnableBluetoothFragment fragment);
}
