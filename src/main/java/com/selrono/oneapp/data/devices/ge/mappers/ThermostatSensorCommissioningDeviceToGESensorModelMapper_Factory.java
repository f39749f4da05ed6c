/*
 * Supplies ThermostatSensorCommissioningDeviceToGESensorModelMapper objects to Dagger. The mapper
 * has an empty constructor, so get() delegates straight to newInstance() with no Providers
 * involved.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

public final class ThermostatSensorCommissioningDeviceToGESensorModelMapper_Factory implements Factory<ThermostatSensorCommissioningDeviceToGESensorModelMapper> {
  @Override
  public ThermostatSensorCommissioningDeviceToGESensorModelMapper get() {
    return newInstance();
  }

  /**
   * The factory is a stateless singleton, and sharing it does not share the mappers it returns.
   */
  public static ThermostatSensorCommissioningDeviceToGESensorModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ThermostatSensorCommissioningDeviceToGESensorModelMapper newInstance() {
    return new ThermostatSensorCommissioningDeviceToGESensorModelMapper();
  }

  private static final class InstanceHolder {
    private static final ThermostatSensorCommissioningDeviceToGESensorModelMapper_Factory INSTANCE = new ThermostatSensorCommissioningDeviceToGESensorModelMapper_Factory();
  }
}
