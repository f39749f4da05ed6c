/*
 * Declares the one method an injection component implements to populate a
 * LightControlTabHostFragment.
 */
package com.selrono.oneapp.control.lighting;

public interface LightControlTabHostFragment_GeneratedInjector {
  void injectLightControlTabHostFragment(LightControlTabHostFragment lightControlTabHostFragment);
}
