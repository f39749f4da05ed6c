/*
 * Declares the component method that fills a CameraPlaybackFragment's injected fields.
 */
package com.selrono.oneapp.camera.playback;

public interface CameraPlaybackFragment_GeneratedInjector {
  void injectCameraPlaybackFragment(CameraPlaybackFragment cameraPlaybackFragment);
}
