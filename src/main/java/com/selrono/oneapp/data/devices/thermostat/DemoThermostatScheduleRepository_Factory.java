/*
 * Supplies DemoThermostatScheduleRepository objects with no dependencies: create always returns
 * one shared factory from a lazily loaded holder class, while each get or newInstance call builds
 * a fresh repository.
 */
package com.selrono.oneapp.data.devices.thermostat;

import dagger.internal.Factory;

public final class DemoThermostatScheduleRepository_Factory implements Factory<DemoThermostatScheduleRepository> {
  @Override
  public DemoThermostatScheduleRepository get() {
    return newInstance();
  }

  public static DemoThermostatScheduleRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DemoThermostatScheduleRepository newInstance() {
    return new DemoThermostatScheduleRepository();
  }

  private static final class InstanceHolder {
    private static final DemoThermostatScheduleRepository_Factory INSTANCE = new DemoThermostatScheduleRepository_Factory();
  }
}
