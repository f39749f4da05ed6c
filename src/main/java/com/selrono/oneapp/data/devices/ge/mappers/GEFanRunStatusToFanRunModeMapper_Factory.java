/*
 * Supplies GEFanRunStatusToFanRunModeMapper instances without dependencies; create returns the
 * factory held in InstanceHolder, and get calls newInstance, which constructs a new mapper each
 * time.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

public final class GEFanRunStatusToFanRunModeMapper_Factory implements Factory<GEFanRunStatusToFanRunModeMapper> {
  @Override
  public GEFanRunStatusToFanRunModeMapper get() {
    return newInstance();
  }

  public static GEFanRunStatusToFanRunModeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GEFanRunStatusToFanRunModeMapper newInstance() {
    return new GEFanRunStatusToFanRunModeMapper();
  }

  /**
   * Initialized on first access from create, so the shared factory is built once.
   */
  private static final class InstanceHolder {
    private static final GEFanRunStatusToFanRunModeMapper_Factory INSTANCE = new GEFanRunStatusToFanRunModeMapper_Factory();
  }
}
