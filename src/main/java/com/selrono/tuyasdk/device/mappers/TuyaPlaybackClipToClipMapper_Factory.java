/*
 * Supplies TuyaPlaybackClipToClipMapper objects to Dagger through one shared factory, and every
 * get or newInstance call builds a new mapper with its no-argument constructor.
 */
package com.selrono.tuyasdk.device.mappers;

import dagger.internal.Factory;

public final class TuyaPlaybackClipToClipMapper_Factory implements Factory<TuyaPlaybackClipToClipMapper> {
  @Override
  public TuyaPlaybackClipToClipMapper get() {
    return newInstance();
  }

  public static TuyaPlaybackClipToClipMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TuyaPlaybackClipToClipMapper newInstance() {
    return new TuyaPlaybackClipToClipMapper();
  }

  /**
   * The single factory is created the first time create loads this nested class.
   */
  private static final class InstanceHolder {
    private static final TuyaPlaybackClipToClipMapper_Factory INSTANCE = new TuyaPlaybackClipToClipMapper_Factory();
  }
}
