/*
 * Supplies ThermostatWiresViewModel.Factory objects: each get() or newInstance() call constructs a
 * new Factory, while create() hands back one shared instance of this class.
 */
package com.selrono.oneapp.commissioning.thermostat.wires;

import dagger.internal.Factory;

public final class ThermostatWiresViewModel_Factory_Factory implements Factory<ThermostatWiresViewModel.Factory> {
  @Override
  public ThermostatWiresViewModel.Factory get() {
    return newInstance();
  }

  public static ThermostatWiresViewModel_Factory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ThermostatWiresViewModel.Factory newInstance() {
    return new ThermostatWiresViewModel.Factory();
  }

  /**
   * Initialised lazily by the JVM on the first create() call.
   */
  private static final class InstanceHolder {
    private static final ThermostatWiresViewModel_Factory_Factory INSTANCE = new ThermostatWiresViewModel_Factory_Factory();
  }
}
