/*
 * Supplies GEProductTypeToDeviceClassificationMapper, which needs no inputs. get() and
 * newInstance() build a new mapper per call, while create() returns a single factory that the JVM
 * creates when InstanceHolder is first touched, on the first create() call.
 */
package com.selrono.oneapp.data.devices.ge;

import dagger.internal.Factory;

public final class GEProductTypeToDeviceClassificationMapper_Factory implements Factory<GEProductTypeToDeviceClassificationMapper> {
  @Override
  public GEProductTypeToDeviceClassificationMapper get() {
    return newInstance();
  }

  public static GEProductTypeToDeviceClassificationMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GEProductTypeToDeviceClassificationMapper newInstance() {
    return new GEProductTypeToDeviceClassificationMapper();
  }

  private static final class InstanceHolder {
    private static final GEProductTypeToDeviceClassificationMapper_Factory INSTANCE = new GEProductTypeToDeviceClassificationMapper_Factory();
  }
}
