/*
 * Supplies LightRingIndicatorModeToLEDIndicatorModeMapper instances to Dagger. The mapper takes no
 * constructor arguments, so get() just delegates to newInstance().
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

public final class LightRingIndicatorModeToLEDIndicatorModeMapper_Factory implements Factory<LightRingIndicatorModeToLEDIndicatorModeMapper> {
  @Override
  public LightRingIndicatorModeToLEDIndicatorModeMapper get() {
    return newInstance();
  }

  /**
   * Returns the same lazily created factory each time, yet each get() on it still creates a new
   * mapper.
   */
  public static LightRingIndicatorModeToLEDIndicatorModeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LightRingIndicatorModeToLEDIndicatorModeMapper newInstance() {
    return new LightRingIndicatorModeToLEDIndicatorModeMapper();
  }

  private static final class InstanceHolder {
    private static final LightRingIndicatorModeToLEDIndicatorModeMapper_Factory INSTANCE = new LightRingIndicatorModeToLEDIndicatorModeMapper_Factory();
  }
}
