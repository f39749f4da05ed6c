/*
 * Supplies DemoFirmwareRepository through its no-argument constructor. create() returns the single
 * factory held in InstanceHolder, which is created lazily on first use, while get() builds a new
 * repository on every call.
 */
package com.selrono.oneapp.data.firmware;

import dagger.internal.Factory;

public final class DemoFirmwareRepository_Factory implements Factory<DemoFirmwareRepository> {
  @Override
  public DemoFirmwareRepository get() {
    return newInstance();
  }

  public static DemoFirmwareRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DemoFirmwareRepository newInstance() {
    return new DemoFirmwareRepository();
  }

  private static final class InstanceHolder {
    private static final DemoFirmwareRepository_Factory INSTANCE = new DemoFirmwareRepository_Factory();
  }
}
