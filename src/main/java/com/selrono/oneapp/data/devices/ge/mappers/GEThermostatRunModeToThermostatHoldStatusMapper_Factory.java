/*
 * Supplies GEThermostatRunModeToThermostatHoldStatusMapper objects through a Dagger Factory that
 * holds no state, so get() simply builds a new mapper on every call.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

public final class GEThermostatRunModeToThermostatHoldStatusMapper_Factory implements Factory<GEThermostatRunModeToThermostatHoldStatusMapper> {
  @Override
  public GEThermostatRunModeToThermostatHoldStatusMapper get() {
    return newInstance();
  }

  /**
   * Every call returns the one shared factory, but each get() on it still yields a separate mapper
   * object.
   */
  public static GEThermostatRunModeToThermostatHoldStatusMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GEThermostatRunModeToThermostatHoldStatusMapper newInstance() {
    return new GEThermostatRunModeToThermostatHoldStatusMapper();
  }

  /**
   * The holder class creates the shared factory only when create() first reads it, and the JVM's
   * class initialization makes this happen once.
   */
  private static final class InstanceHolder {
    private static final GEThermostatRunModeToThermostatHoldStatusMapper_Factory INSTANCE = new GEThermostatRunModeToThermostatHoldStatusMapper_Factory();
  }
}
