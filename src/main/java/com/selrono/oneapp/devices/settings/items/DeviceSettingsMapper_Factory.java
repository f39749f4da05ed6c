/*
 * Supplies DeviceSettingsMapper objects, which take no dependencies. create() returns one shared
 * factory object, while get() and newInstance build a new mapper on every call.
 */
package com.selrono.oneapp.devices.settings.items;

import dagger.internal.Factory;

public final class DeviceSettingsMapper_Factory implements Factory<DeviceSettingsMapper> {
  @Override
  public DeviceSettingsMapper get() {
    return newInstance();
  }

  public static DeviceSettingsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceSettingsMapper newInstance() {
    return new DeviceSettingsMapper();
  }

  /**
   * The nested holder class delays building the shared factory until create() first reads
   * INSTANCE, and class initialisation makes that construction happen once.
   */
  private static final class InstanceHolder {
    private static final DeviceSettingsMapper_Factory INSTANCE = new DeviceSettingsMapper_Factory();
  }
}
