package com.selrono.oneapp.home.edit.photo;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_EditHomePhotoFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_EditHomePhotoFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((EditHomePhotoFragment_GeneratedInjector) generatedComponent()).injectEditHomePhotoFragment((EditHomePhotoFragment) this);
    }
  }
}
