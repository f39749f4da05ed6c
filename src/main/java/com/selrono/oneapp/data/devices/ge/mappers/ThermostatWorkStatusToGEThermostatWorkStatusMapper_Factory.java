/*
 * Supplies ThermostatWorkStatusToGEThermostatWorkStatusMapper instances to Dagger. The mapper
 * needs nothing injected, so get just calls newInstance and returns a new mapper each time, never
 * a cached one.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

public final class ThermostatWorkStatusToGEThermostatWorkStatusMapper_Factory implements Factory<ThermostatWorkStatusToGEThermostatWorkStatusMapper> {
  @Override
  public ThermostatWorkStatusToGEThermostatWorkStatusMapper get() {
    return newInstance();
  }

  public static ThermostatWorkStatusToGEThermostatWorkStatusMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ThermostatWorkStatusToGEThermostatWorkStatusMapper newInstance() {
    return new ThermostatWorkStatusToGEThermostatWorkStatusMapper();
  }

  /**
   * INSTANCE is created on its first access from create, so all callers share one factory that
   * holds no state.
   */
  private static final class InstanceHolder {
    private static final ThermostatWorkStatusToGEThermostatWorkStatusMapper_Factory INSTANCE = new ThermostatWorkStatusToGEThermostatWorkStatusMapper_Factory();
  }
}
