/*
 * Supplies DeviceControlItemMapper instances to Dagger, building a new mapper on every get call
 * from one shared factory object.
 */
package com.selrono.oneapp.home.adapter;

import dagger.internal.Factory;

public final class DeviceControlItemMapper_Factory implements Factory<DeviceControlItemMapper> {
  @Override
  public DeviceControlItemMapper get() {
    return newInstance();
  }

  public static DeviceControlItemMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceControlItemMapper newInstance() {
    return new DeviceControlItemMapper();
  }

  private static final class InstanceHolder {
    /**
     * The holder is initialized only when create first touches it, so the shared factory is built
     * lazily and just once.
     */
    private static final DeviceControlItemMapper_Factory INSTANCE = new DeviceControlItemMapper_Factory();
  }
}
