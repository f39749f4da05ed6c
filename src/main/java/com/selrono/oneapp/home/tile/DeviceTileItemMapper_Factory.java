/*
 * Supplies DeviceTileItemMapper objects, which need no arguments. One shared instance of this
 * stateless factory is returned from create.
 */
package com.selrono.oneapp.home.tile;

import dagger.internal.Factory;

public final class DeviceTileItemMapper_Factory implements Factory<DeviceTileItemMapper> {
  @Override
  public DeviceTileItemMapper get() {
    return newInstance();
  }

  public static DeviceTileItemMapper_Factory create() {
    // The holder class is initialised on first use, so the shared factory is created lazily and
    // without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  /**
   * Every call returns a new mapper; sharing applies only to the factory, not to the mappers.
   */
  public static DeviceTileItemMapper newInstance() {
    return new DeviceTileItemMapper();
  }

  private static final class InstanceHolder {
    private static final DeviceTileItemMapper_Factory INSTANCE = new DeviceTileItemMapper_Factory();
  }
}
