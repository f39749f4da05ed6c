/*
 * Dagger factory that makes a DemoDeviceRepository with no dependencies, through one shared
 * factory object held in a nested class.
 */
package com.selrono.oneapp.data.devices;

import dagger.internal.Factory;

public final class DemoDeviceRepository_Factory implements Factory<DemoDeviceRepository> {
  @Override
  public DemoDeviceRepository get() {
    // Each get() returns a new DemoDeviceRepository, not a stored one.
    return newInstance();
  }

  public static DemoDeviceRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DemoDeviceRepository newInstance() {
    return new DemoDeviceRepository();
  }

  private static final class InstanceHolder {
    private static final DemoDeviceRepository_Factory INSTANCE = new DemoDeviceRepository_Factory();
  }
}
