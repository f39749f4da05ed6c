/*
 * Supplies GEFanSpeedToFanSpeedMapper instances that need no dependencies: create always returns
 * the factory held in InstanceHolder, and get builds a new mapper via newInstance every time.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

public final class GEFanSpeedToFanSpeedMapper_Factory implements Factory<GEFanSpeedToFanSpeedMapper> {
  @Override
  public GEFanSpeedToFanSpeedMapper get() {
    return newInstance();
  }

  public static GEFanSpeedToFanSpeedMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GEFanSpeedToFanSpeedMapper newInstance() {
    return new GEFanSpeedToFanSpeedMapper();
  }

  private static final class InstanceHolder {
    private static final GEFanSpeedToFanSpeedMapper_Factory INSTANCE = new GEFanSpeedToFanSpeedMapper_Factory();
  }
}
