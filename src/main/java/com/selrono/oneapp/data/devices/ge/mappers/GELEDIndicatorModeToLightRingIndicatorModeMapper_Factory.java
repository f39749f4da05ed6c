/*
 * Supplies GELEDIndicatorModeToLightRingIndicatorModeMapper objects, which need no arguments;
 * create returns the one factory stored in InstanceHolder, and get builds a new mapper through
 * newInstance on every call.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

public final class GELEDIndicatorModeToLightRingIndicatorModeMapper_Factory implements Factory<GELEDIndicatorModeToLightRingIndicatorModeMapper> {
  @Override
  public GELEDIndicatorModeToLightRingIndicatorModeMapper get() {
    return newInstance();
  }

  public static GELEDIndicatorModeToLightRingIndicatorModeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GELEDIndicatorModeToLightRingIndicatorModeMapper newInstance() {
    return new GELEDIndicatorModeToLightRingIndicatorModeMapper();
  }

  /**
   * First access from create initializes this holder, creating the shared factory exactly once.
   */
  private static final class InstanceHolder {
    private static final GELEDIndicatorModeToLightRingIndicatorModeMapper_Factory INSTANCE = new GELEDIndicatorModeToLightRingIndicatorModeMapper_Factory();
  }
}
