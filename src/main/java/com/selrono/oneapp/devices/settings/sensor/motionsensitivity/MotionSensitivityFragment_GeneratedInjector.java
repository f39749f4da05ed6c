/*
 * Lets a Dagger component inject the fields of a MotionSensitivityFragment.
 */
package com.selrono.oneapp.devices.settings.sensor.motionsensitivity;

public interface MotionSensitivityFragment_GeneratedInjector {
  void injectMotionSensitivityFragment(MotionSensitivityFragment motionSensitivityFragment);
}
