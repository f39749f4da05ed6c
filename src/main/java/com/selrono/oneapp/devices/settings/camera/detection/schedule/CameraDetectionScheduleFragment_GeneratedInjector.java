/*
 * Declares the one method a component calls to inject a CameraDetectionScheduleFragment.
 */
package com.selrono.oneapp.devices.settings.camera.detection.schedule;

public interface CameraDetectionScheduleFragment_GeneratedInjector {
  void injectCameraDetectionScheduleFragment(
      CameraDetectionScheduleFragment cameraDetectionScheduleFragment);
}
