/*
 * Hands Dagger a fresh HvacTypeToThermostatSystemTypeMapper on each get(). There are no
 * dependencies, so one shared factory object serves every caller.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

public final class HvacTypeToThermostatSystemTypeMapper_Factory implements Factory<HvacTypeToThermostatSystemTypeMapper> {
  @Override
  public HvacTypeToThermostatSystemTypeMapper get() {
    return newInstance();
  }

  public static HvacTypeToThermostatSystemTypeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HvacTypeToThermostatSystemTypeMapper newInstance() {
    return new HvacTypeToThermostatSystemTypeMapper();
  }

  /**
   * The JVM initializes this class once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final HvacTypeToThermostatSystemTypeMapper_Factory INSTANCE = new HvacTypeToThermostatSystemTypeMapper_Factory();
  }
}
