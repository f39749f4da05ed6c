/*
 * Supplies ClipToTuyaPlaybackClipMapper objects to Dagger through one shared factory, and every
 * get or newInstance call builds a new mapper with its no-argument constructor.
 */
package com.selrono.tuyasdk.device.mappers;

import dagger.internal.Factory;

public final class ClipToTuyaPlaybackClipMapper_Factory implements Factory<ClipToTuyaPlaybackClipMapper> {
  @Override
  public ClipToTuyaPlaybackClipMapper get() {
    return newInstance();
  }

  public static ClipToTuyaPlaybackClipMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClipToTuyaPlaybackClipMapper newInstance() {
    return new ClipToTuyaPlaybackClipMapper();
  }

  /**
   * Holder idiom: the shared factory is created only when create first touches this class, and the
   * JVM initializes it once.
   */
  private static final class InstanceHolder {
    private static final ClipToTuyaPlaybackClipMapper_Factory INSTANCE = new ClipToTuyaPlaybackClipMapper_Factory();
  }
}
