/*
 * Declares one method that injects members into a CameraCloudStorageFragment.
 */
package com.selrono.oneapp.devices.settings.camera.cloudstorage;

public interface CameraCloudStorageFragment_GeneratedInjector {
  void injectCameraCloudStorageFragment(CameraCloudStorageFragment cameraCloudStorageFragment);
}
