/*
 * Supplies GEDeviceTypeToDeviceModelMapper, which takes no constructor arguments; get() and
 * newInstance() each return a new mapper, while create() returns one shared factory held by the
 * nested InstanceHolder.
 */
package com.selrono.oneapp.data.devices.ge;

import dagger.internal.Factory;

public final class GEDeviceTypeToDeviceModelMapper_Factory implements Factory<GEDeviceTypeToDeviceModelMapper> {
  @Override
  public GEDeviceTypeToDeviceModelMapper get() {
    return newInstance();
  }

  public static GEDeviceTypeToDeviceModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GEDeviceTypeToDeviceModelMapper newInstance() {
    return new GEDeviceTypeToDeviceModelMapper();
  }

  private static final class InstanceHolder {
    private static final GEDeviceTypeToDeviceModelMapper_Factory INSTANCE = new GEDeviceTypeToDeviceModelMapper_Factory();
  }
}
