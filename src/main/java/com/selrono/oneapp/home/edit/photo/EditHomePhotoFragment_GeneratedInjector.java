/*
 * Declares one method that injects dependencies into an EditHomePhotoFragment.
 */
package com.selrono.oneapp.home.edit.photo;

public interface EditHomePhotoFragment_GeneratedInjector {
  void injectEditHomePhotoFragment(EditHomePhotoFragment editHomePhotoFragment);
}
