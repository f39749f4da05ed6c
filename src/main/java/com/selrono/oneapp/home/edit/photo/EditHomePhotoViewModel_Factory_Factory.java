/*
 * Supplies dependency-free EditHomePhotoViewModel.Factory objects. create always returns one
 * shared provider, while each get call builds a new Factory.
 */
package com.selrono.oneapp.home.edit.photo;

import dagger.internal.Factory;

public final class EditHomePhotoViewModel_Factory_Factory implements Factory<EditHomePhotoViewModel.Factory> {
  @Override
  public EditHomePhotoViewModel.Factory get() {
    return newInstance();
  }

  public static EditHomePhotoViewModel_Factory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EditHomePhotoViewModel.Factory newInstance() {
    return new EditHomePhotoViewModel.Factory();
  }

  /**
   * The JVM initializes this holder on first access, so INSTANCE is created lazily and exactly
   * once.
   */
  private static final class InstanceHolder {
    private static final EditHomePhotoViewModel_Factory_Factory INSTANCE = new EditHomePhotoViewModel_Factory_Factory();
  }
}
