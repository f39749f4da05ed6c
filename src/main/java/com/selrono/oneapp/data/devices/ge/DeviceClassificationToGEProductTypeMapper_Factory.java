/*
 * Dagger factory that makes a DeviceClassificationToGEProductTypeMapper with no dependencies. The
 * factory is one shared object, created by the nested holder class the first time create() runs.
 */
package com.selrono.oneapp.data.devices.ge;

import dagger.internal.Factory;

public final class DeviceClassificationToGEProductTypeMapper_Factory implements Factory<DeviceClassificationToGEProductTypeMapper> {
  @Override
  public DeviceClassificationToGEProductTypeMapper get() {
    // Each get() builds a new mapper, because nothing here keeps the last one.
    return newInstance();
  }

  public static DeviceClassificationToGEProductTypeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceClassificationToGEProductTypeMapper newInstance() {
    return new DeviceClassificationToGEProductTypeMapper();
  }

  private static final class InstanceHolder {
    private static final DeviceClassificationToGEProductTypeMapper_Factory INSTANCE = new DeviceClassificationToGEProductTypeMapper_Factory();
  }
}
