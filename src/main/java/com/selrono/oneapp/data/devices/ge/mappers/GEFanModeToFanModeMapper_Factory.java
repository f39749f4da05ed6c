/*
 * Supplies GEFanModeToFanModeMapper instances, which need no arguments: create returns the one
 * factory kept in InstanceHolder, and get builds a new mapper through newInstance on every call.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

public final class GEFanModeToFanModeMapper_Factory implements Factory<GEFanModeToFanModeMapper> {
  @Override
  public GEFanModeToFanModeMapper get() {
    return newInstance();
  }

  public static GEFanModeToFanModeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GEFanModeToFanModeMapper newInstance() {
    return new GEFanModeToFanModeMapper();
  }

  private static final class InstanceHolder {
    private static final GEFanModeToFanModeMapper_Factory INSTANCE = new GEFanModeToFanModeMapper_Factory();
  }
}
