/*
 * Supplies GEThermostatModeToThermostatModeMapper, which the mode-status data-point factory takes
 * through a provider. The mapper has no dependencies, so one lazily created shared factory serves
 * it.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

public final class GEThermostatModeToThermostatModeMapper_Factory implements Factory<GEThermostatModeToThermostatModeMapper> {
  @Override
  public GEThermostatModeToThermostatModeMapper get() {
    return newInstance();
  }

  public static GEThermostatModeToThermostatModeMapper_Factory create() {
    // Returns the same factory object on every call, since it carries no state.
    return InstanceHolder.INSTANCE;
  }

  public static GEThermostatModeToThermostatModeMapper newInstance() {
    return new GEThermostatModeToThermostatModeMapper();
  }

  private static final class InstanceHolder {
    private static final GEThermostatModeToThermostatModeMapper_Factory INSTANCE = new GEThermostatModeToThermostatModeMapper_Factory();
  }
}
