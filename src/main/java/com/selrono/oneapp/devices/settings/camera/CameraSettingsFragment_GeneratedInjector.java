/*
 * Declares one method that injects members into a CameraSettingsFragment.
 */
package com.selrono.oneapp.devices.settings.camera;

public interface CameraSettingsFragment_GeneratedInjector {
  void injectCameraSettingsFragment(CameraSettingsFragment cameraSettingsFragment);
}
