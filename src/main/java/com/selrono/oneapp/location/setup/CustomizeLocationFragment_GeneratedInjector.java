/*
 * Declares the one method that injects dependencies into a CustomizeLocationFragment.
 */
package com.selrono.oneapp.location.setup;

public interface CustomizeLocationFragment_GeneratedInjector {
  void injectCustomizeLocationFragment(CustomizeLocationFragment customizeLocationFragment);
}
