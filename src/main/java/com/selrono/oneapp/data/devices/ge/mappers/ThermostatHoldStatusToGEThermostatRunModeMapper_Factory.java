/*
 * Provides ThermostatHoldStatusToGEThermostatRunModeMapper instances to Dagger. It pairs with the
 * run-mode-to-hold-status factory, and like that one it needs no dependencies.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

public final class ThermostatHoldStatusToGEThermostatRunModeMapper_Factory implements Factory<ThermostatHoldStatusToGEThermostatRunModeMapper> {
  @Override
  public ThermostatHoldStatusToGEThermostatRunModeMapper get() {
    return newInstance();
  }

  /**
   * Returns the same factory on each call, while get() still builds a separate mapper every time.
   */
  public static ThermostatHoldStatusToGEThermostatRunModeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ThermostatHoldStatusToGEThermostatRunModeMapper newInstance() {
    return new ThermostatHoldStatusToGEThermostatRunModeMapper();
  }

  private static final class InstanceHolder {
    private static final ThermostatHoldStatusToGEThermostatRunModeMapper_Factory INSTANCE = new ThermostatHoldStatusToGEThermostatRunModeMapper_Factory();
  }
}
