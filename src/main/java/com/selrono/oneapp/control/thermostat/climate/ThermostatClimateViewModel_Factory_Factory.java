/*
 * Supplies ThermostatClimateViewModel.Factory objects, which need no dependencies. create always
 * returns one shared instance, held in a nested class so that it is built only on first use.
 */
package com.selrono.oneapp.control.thermostat.climate;

import dagger.internal.Factory;

public final class ThermostatClimateViewModel_Factory_Factory implements Factory<ThermostatClimateViewModel.Factory> {
  @Override
  public ThermostatClimateViewModel.Factory get() {
    // Builds a new Factory on every call. Only the provider object itself is shared.
    return newInstance();
  }

  public static ThermostatClimateViewModel_Factory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ThermostatClimateViewModel.Factory newInstance() {
    return new ThermostatClimateViewModel.Factory();
  }

  private static final class InstanceHolder {
    private static final ThermostatClimateViewModel_Factory_Factory INSTANCE = new ThermostatClimateViewModel_Factory_Factory();
  }
}
