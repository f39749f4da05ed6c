/*
 * Declares the one method a component calls to inject a CameraDetectionSettingsFragment.
 */
package com.selrono.oneapp.devices.settings.camera.detection;

public interface CameraDetectionSettingsFragment_GeneratedInjector {
  void injectCameraDetectionSettingsFragment(CameraDetectionSettingsFragment cameraDetectionSettingsFragment);
}
