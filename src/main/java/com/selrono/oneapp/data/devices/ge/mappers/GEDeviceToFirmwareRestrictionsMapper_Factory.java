/*
 * Hands out GEDeviceToFirmwareRestrictionsMapper objects, which take no constructor arguments;
 * create always returns one shared factory from InstanceHolder, while get and newInstance build a
 * new mapper on each call.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

public final class GEDeviceToFirmwareRestrictionsMapper_Factory implements Factory<GEDeviceToFirmwareRestrictionsMapper> {
  @Override
  public GEDeviceToFirmwareRestrictionsMapper get() {
    return newInstance();
  }

  public static GEDeviceToFirmwareRestrictionsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GEDeviceToFirmwareRestrictionsMapper newInstance() {
    return new GEDeviceToFirmwareRestrictionsMapper();
  }

  private static final class InstanceHolder {
    private static final GEDeviceToFirmwareRestrictionsMapper_Factory INSTANCE = new GEDeviceToFirmwareRestrictionsMapper_Factory();
  }
}
