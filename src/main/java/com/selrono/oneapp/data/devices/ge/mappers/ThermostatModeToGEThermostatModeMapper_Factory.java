/*
 * Gives Dagger a new ThermostatModeToGEThermostatModeMapper on every get(). The constructor takes
 * no arguments, so the factory stores nothing.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

public final class ThermostatModeToGEThermostatModeMapper_Factory implements Factory<ThermostatModeToGEThermostatModeMapper> {
  @Override
  public ThermostatModeToGEThermostatModeMapper get() {
    return newInstance();
  }

  public static ThermostatModeToGEThermostatModeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ThermostatModeToGEThermostatModeMapper newInstance() {
    return new ThermostatModeToGEThermostatModeMapper();
  }

  /**
   * The shared factory is built the first time create() loads this holder.
   */
  private static final class InstanceHolder {
    private static final ThermostatModeToGEThermostatModeMapper_Factory INSTANCE = new ThermostatModeToGEThermostatModeMapper_Factory();
  }
}
