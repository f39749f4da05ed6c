/*
 * Hands out FanModeToGEFanModeMapper instances for Dagger, and the mapper takes no constructor
 * arguments.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

public final class FanModeToGEFanModeMapper_Factory implements Factory<FanModeToGEFanModeMapper> {
  @Override
  public FanModeToGEFanModeMapper get() {
    // Not memoized, so every get allocates a new mapper.
    return newInstance();
  }

  public static FanModeToGEFanModeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FanModeToGEFanModeMapper newInstance() {
    return new FanModeToGEFanModeMapper();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this once, on first access.
     */
    private static final FanModeToGEFanModeMapper_Factory INSTANCE = new FanModeToGEFanModeMapper_Factory();
  }
}
