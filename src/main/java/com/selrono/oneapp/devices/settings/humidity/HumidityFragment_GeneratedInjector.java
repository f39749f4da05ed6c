/*
 * Declares the one method a component uses to inject a HumidityFragment.
 */
package com.selrono.oneapp.devices.settings.humidity;

public interface HumidityFragment_GeneratedInjector {
  void injectHumidityFragment(HumidityFragment humidityFragment);
}
