/*
 * Supplies AddThermostatScheduleSetpointCommissioningViewModel.Factory objects, which take no
 * inputs. create() returns the single instance held in InstanceHolder, while get() and
 * newInstance() construct a new Factory on every call.
 */
package com.selrono.oneapp.commissioning.thermostat.schedules;

import dagger.internal.Factory;

public final class AddThermostatScheduleSetpointCommissioningViewModel_Factory_Factory implements Factory<AddThermostatScheduleSetpointCommissioningViewModel.Factory> {
  @Override
  public AddThermostatScheduleSetpointCommissioningViewModel.Factory get() {
    return newInstance();
  }

  public static AddThermostatScheduleSetpointCommissioningViewModel_Factory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddThermostatScheduleSetpointCommissioningViewModel.Factory newInstance() {
    return new AddThermostatScheduleSetpointCommissioningViewModel.Factory();
  }

  /**
   * The JVM initialises this nested class on its first use, so INSTANCE is built lazily and only
   * once, even with concurrent callers.
   */
  private static final class InstanceHolder {
    private static final AddThermostatScheduleSetpointCommissioningViewModel_Factory_Factory INSTANCE = new AddThermostatScheduleSetpointCommissioningViewModel_Factory_Factory();
  }
}
