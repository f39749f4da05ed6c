/*
 * Supplies ImageUrlBuilder objects that take no dependencies; get() makes a new one on each call.
 */
package com.selrono.oneapp.data.images.real;

import dagger.internal.Factory;

public final class ImageUrlBuilder_Factory implements Factory<ImageUrlBuilder> {
  @Override
  public ImageUrlBuilder get() {
    return newInstance();
  }

  public static ImageUrlBuilder_Factory create() {
    // Every create() returns the same lazily initialised factory from InstanceHolder, since the
    // factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static ImageUrlBuilder newInstance() {
    return new ImageUrlBuilder();
  }

  private static final class InstanceHolder {
    private static final ImageUrlBuilder_Factory INSTANCE = new ImageUrlBuilder_Factory();
  }
}
