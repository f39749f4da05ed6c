/*
 * Declares one method that injects members into a TrueImageCropFragment.
 */
package com.selrono.oneapp.trueimage;

public interface TrueImageCropFragment_GeneratedInjector {
  void injectTrueImageCropFragment(TrueImageCropFragment trueImageCropFragment);
}
