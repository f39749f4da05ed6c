/*
 * Provides GEThermostatWorkStatusToThermostatWorkStatusMapper objects to Dagger. The mapper has a
 * no-argument constructor, so the factory needs no Providers and one shared factory object is
 * enough.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

public final class GEThermostatWorkStatusToThermostatWorkStatusMapper_Factory implements Factory<GEThermostatWorkStatusToThermostatWorkStatusMapper> {
  @Override
  public GEThermostatWorkStatusToThermostatWorkStatusMapper get() {
    return newInstance();
  }

  public static GEThermostatWorkStatusToThermostatWorkStatusMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GEThermostatWorkStatusToThermostatWorkStatusMapper newInstance() {
    return new GEThermostatWorkStatusToThermostatWorkStatusMapper();
  }

  /**
   * Lazy holder: INSTANCE is built the first time create() loads this class.
   */
  private static final class InstanceHolder {
    private static final GEThermostatWorkStatusToThermostatWorkStatusMapper_Factory INSTANCE = new GEThermostatWorkStatusToThermostatWorkStatusMapper_Factory();
  }
}
