/*
 * Declares the hook that injects dependencies into a TrueImageCaptureFragment.
 */
package com.selrono.oneapp.trueimage.capture;

public interface TrueImageCaptureFragment_GeneratedInjector {
  void injectTrueImageCaptureFragment(TrueImageCaptureFragment trueImageCaptureFragment);
}
