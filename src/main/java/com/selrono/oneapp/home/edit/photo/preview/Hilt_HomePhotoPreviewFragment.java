package com.selrono.oneapp.home.edit.photo.preview;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_HomePhotoPreviewFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_HomePhotoPreviewFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((HomePhotoPreviewFragment_GeneratedInjector) generatedComponent()).injectHomePhotoPreviewFragment((HomePhotoPreviewFragment) this);
    }
  }
}
