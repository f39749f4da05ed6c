/*
 * Supplies ThermostatModeToGEScheduleTypeMapper objects with no dependencies: create always
 * returns the single holder-held factory, and each get or newInstance builds a new mapper.
 */
package com.selrono.oneapp.data.devices.thermostat;

import dagger.internal.Factory;

public final class ThermostatModeToGEScheduleTypeMapper_Factory implements Factory<ThermostatModeToGEScheduleTypeMapper> {
  @Override
  public ThermostatModeToGEScheduleTypeMapper get() {
    return newInstance();
  }

  public static ThermostatModeToGEScheduleTypeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ThermostatModeToGEScheduleTypeMapper newInstance() {
    return new ThermostatModeToGEScheduleTypeMapper();
  }

  private static final class InstanceHolder {
    private static final ThermostatModeToGEScheduleTypeMapper_Factory INSTANCE = new ThermostatModeToGEScheduleTypeMapper_Factory();
  }
}
