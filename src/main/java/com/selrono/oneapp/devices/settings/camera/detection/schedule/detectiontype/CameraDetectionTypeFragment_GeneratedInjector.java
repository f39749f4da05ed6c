/*
 * Declares the one method a component calls to inject a CameraDetectionTypeFragment.
 */
package com.selrono.oneapp.devices.settings.camera.detection.schedule.detectiontype;

public interface CameraDetectionTypeFragment_GeneratedInjector {
  void injectCameraDetectionTypeFragment(
      CameraDetectionTypeFragment cameraDetectionTypeFragment);
}
