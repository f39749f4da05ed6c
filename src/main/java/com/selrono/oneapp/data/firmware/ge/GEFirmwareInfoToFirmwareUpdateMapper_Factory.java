/*
 * Supplies GEFirmwareInfoToFirmwareUpdateMapper instances through a single shared factory object,
 * because the mapper takes no dependencies.
 */
package com.selrono.oneapp.data.firmware.ge;

import dagger.internal.Factory;

public final class GEFirmwareInfoToFirmwareUpdateMapper_Factory implements Factory<GEFirmwareInfoToFirmwareUpdateMapper> {
  @Override
  public GEFirmwareInfoToFirmwareUpdateMapper get() {
    return newInstance();
  }

  public static GEFirmwareInfoToFirmwareUpdateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GEFirmwareInfoToFirmwareUpdateMapper newInstance() {
    return new GEFirmwareInfoToFirmwareUpdateMapper();
  }

  /**
   * The holder class is initialised only on first access, so the shared factory is created lazily
   * and exactly once by JVM class loading, with no locking code. get() still builds a new mapper
   * on every call.
   */
  private static final class InstanceHolder {
    private static final GEFirmwareInfoToFirmwareUpdateMapper_Factory INSTANCE = new GEFirmwareInfoToFirmwareUpdateMapper_Factory();
  }
}
