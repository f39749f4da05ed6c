/*
 * Declares the component method that fills a CameraLiveViewFragment's injected fields.
 */
package com.selrono.oneapp.camera;

public interface CameraLiveViewFragment_GeneratedInjector {
  void injectCameraLiveViewFragment(CameraLiveViewFragment cameraLiveViewFragment);
}
