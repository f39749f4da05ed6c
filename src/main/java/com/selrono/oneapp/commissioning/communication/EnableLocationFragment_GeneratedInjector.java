/*
 * Declares the hook a component calls to inject EnableLocationFragment.
 */
package com.selrono.oneapp.commissioning.communication;

public interface EnableLocationFragment_GeneratedInjector {
  void injectEnableLocationFragment(EnableLocationFragment fragment);
}
