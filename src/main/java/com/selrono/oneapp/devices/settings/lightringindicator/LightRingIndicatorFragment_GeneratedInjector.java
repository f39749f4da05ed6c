/*
 * Declares the one method a component uses to inject a LightRingIndicatorFragment.
 */
package com.selrono.oneapp.devices.settings.lightringindicator;

public interface LightRingIndicatorFragment_GeneratedInjector {
  void injectLightRingIndicatorFragment(LightRingIndicatorFragment lightRingIndicatorFragment);
}
