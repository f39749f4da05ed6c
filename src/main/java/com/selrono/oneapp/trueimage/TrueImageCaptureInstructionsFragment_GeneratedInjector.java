/*
 * Declares one method that injects members into a TrueImageCaptureInstructionsFragment.
 */
package com.selrono.oneapp.trueimage;

public interface TrueImageCaptureInstructionsFragment_GeneratedInjector {
  void injectTrueImageCaptureInstructionsFragment(
      TrueImageCaptureInstructionsFragment trueImageCaptureInstructionsFragment);
}
