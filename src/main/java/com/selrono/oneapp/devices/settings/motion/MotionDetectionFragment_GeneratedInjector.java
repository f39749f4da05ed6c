/*
 * One-method interface through which a MotionDetectionFragment receives its injected members.
 */
package com.selrono.oneapp.devices.settings.motion;

public interface MotionDetectionFragment_GeneratedInjector {
  void injectMotionDetectionFragment(MotionDetectionFragment motionDetectionFragment);
}
