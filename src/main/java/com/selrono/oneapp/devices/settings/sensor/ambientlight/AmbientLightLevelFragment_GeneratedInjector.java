/*
 * Lets a Dagger component inject the fields of an AmbientLightLevelFragment.
 */
package com.selrono.oneapp.devices.settings.sensor.ambientlight;

public interface AmbientLightLevelFragment_GeneratedInjector {
  void injectAmbientLightLevelFragment(AmbientLightLevelFragment ambientLightLevelFragment);
}
