/*
 * Supplies GERssiLevelToWifiRssiLevelMapper instances to Dagger, and the mapper needs no
 * constructor arguments.
 */
package com.selrono.oneapp.data.devices.ge;

import dagger.internal.Factory;

public final class GERssiLevelToWifiRssiLevelMapper_Factory implements Factory<GERssiLevelToWifiRssiLevelMapper> {
  /**
   * Builds a fresh mapper on every call rather than caching one.
   */
  @Override
  public GERssiLevelToWifiRssiLevelMapper get() {
    return newInstance();
  }

  public static GERssiLevelToWifiRssiLevelMapper_Factory create() {
    // All callers share one factory, since it holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static GERssiLevelToWifiRssiLevelMapper newInstance() {
    return new GERssiLevelToWifiRssiLevelMapper();
  }

  private static final class InstanceHolder {
    private static final GERssiLevelToWifiRssiLevelMapper_Factory INSTANCE = new GERssiLevelToWifiRssiLevelMapper_Factory();
  }
}
