/*
 * Declares the one method a component uses to inject a CameraMotionZoneFragment.
 */
package com.selrono.oneapp.devices.settings.camera.zone;

public interface CameraMotionZoneFragment_GeneratedInjector {
  void injectCameraMotionZoneFragment(CameraMotionZoneFragment cameraMotionZoneFragment);
}
