/*
 * Declares the one method an injection component implements to populate a LightControlFragment.
 */
package com.selrono.oneapp.control.lighting;

public interface LightControlFragment_GeneratedInjector {
  void injectLightControlFragment(LightControlFragment lightControlFragment);
}
