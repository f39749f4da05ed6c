/*
 * Supplies DeviceToSettingsRestrictionsMapper instances to Dagger without any injected
 * dependencies.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

public final class DeviceToSettingsRestrictionsMapper_Factory implements Factory<DeviceToSettingsRestrictionsMapper> {
  @Override
  public DeviceToSettingsRestrictionsMapper get() {
    // Repeated calls return different mapper objects, since newInstance always constructs one.
    return newInstance();
  }

  public static DeviceToSettingsRestrictionsMapper_Factory create() {
    // One factory instance is reused across all create calls because it keeps no fields.
    return InstanceHolder.INSTANCE;
  }

  public static DeviceToSettingsRestrictionsMapper newInstance() {
    return new DeviceToSettingsRestrictionsMapper();
  }

  private static final class InstanceHolder {
    private static final DeviceToSettingsRestrictionsMapper_Factory INSTANCE = new DeviceToSettingsRestrictionsMapper_Factory();
  }
}
