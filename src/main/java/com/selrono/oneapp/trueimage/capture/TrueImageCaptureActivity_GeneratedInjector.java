/*
 * Declares the hook that injects dependencies into a TrueImageCaptureActivity.
 */
package com.selrono.oneapp.trueimage.capture;

public interface TrueImageCaptureActivity_GeneratedInjector {
  void injectTrueImageCaptureActivity(TrueImageCaptureActivity trueImageCaptureActivity);
}
