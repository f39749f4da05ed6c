/*
 * Supplies DemoThermostatHistoryRepository objects through Dagger's Factory interface. create
 * always hands back one shared factory, while each get call builds a new repository, which needs
 * no dependencies.
 */
package com.selrono.oneapp.data.devices.thermostat.history;

import dagger.internal.Factory;

public final class DemoThermostatHistoryRepository_Factory implements Factory<DemoThermostatHistoryRepository> {
  @Override
  public DemoThermostatHistoryRepository get() {
    return newInstance();
  }

  public static DemoThermostatHistoryRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DemoThermostatHistoryRepository newInstance() {
    return new DemoThermostatHistoryRepository();
  }

  /**
   * The nested holder class delays creating the shared factory until create first reads INSTANCE,
   * relying on Java's class initialization for one-time setup.
   */
  private static final class InstanceHolder {
    private static final DemoThermostatHistoryRepository_Factory INSTANCE = new DemoThermostatHistoryRepository_Factory();
  }
}
