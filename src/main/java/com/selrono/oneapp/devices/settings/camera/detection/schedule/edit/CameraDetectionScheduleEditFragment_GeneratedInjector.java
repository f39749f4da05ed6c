/*
 * Declares the one hook a component uses to fill the dependencies of a
 * CameraDetectionScheduleEditFragment instance.
 */
package com.selrono.oneapp.devices.settings.camera.detection.schedule.edit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public interface CameraDetectionScheduleEditFragment_GeneratedInjector {
  void injectCameraDetectionScheduleEditFragment(
      CameraDetectionScheduleEditFragment cameraDetectionScheduleEditFragment);
}
