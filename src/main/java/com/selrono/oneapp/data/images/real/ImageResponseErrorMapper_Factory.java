/*
 * Hands out ImageResponseErrorMapper objects that need no dependencies. create() returns one
 * shared factory instance, while get() still builds a new mapper per call.
 */
package com.selrono.oneapp.data.images.real;

import dagger.internal.Factory;

public final class ImageResponseErrorMapper_Factory implements Factory<ImageResponseErrorMapper> {
  @Override
  public ImageResponseErrorMapper get() {
    return newInstance();
  }

  public static ImageResponseErrorMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImageResponseErrorMapper newInstance() {
    return new ImageResponseErrorMapper();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialised, and this instance made, only on the first create() call.
     */
    private static final ImageResponseErrorMapper_Factory INSTANCE = new ImageResponseErrorMapper_Factory();
  }
}
