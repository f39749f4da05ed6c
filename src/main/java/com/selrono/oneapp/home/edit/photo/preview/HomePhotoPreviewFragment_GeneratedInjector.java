/*
 * Declares the one hook through which a HomePhotoPreviewFragment receives its injected members.
 */
package com.selrono.oneapp.home.edit.photo.preview;

public interface HomePhotoPreviewFragment_GeneratedInjector {
  void injectHomePhotoPreviewFragment(HomePhotoPreviewFragment homePhotoPreviewFragment);
}
