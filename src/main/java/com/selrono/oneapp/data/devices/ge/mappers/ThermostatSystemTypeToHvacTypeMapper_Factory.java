/*
 * Dagger factory for a ThermostatSystemTypeToHvacTypeMapper that needs no dependencies. Each get
 * call builds a new mapper, while create returns one shared factory.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

public final class ThermostatSystemTypeToHvacTypeMapper_Factory implements Factory<ThermostatSystemTypeToHvacTypeMapper> {
  @Override
  public ThermostatSystemTypeToHvacTypeMapper get() {
    return newInstance();
  }

  public static ThermostatSystemTypeToHvacTypeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ThermostatSystemTypeToHvacTypeMapper newInstance() {
    return new ThermostatSystemTypeToHvacTypeMapper();
  }

  /**
   * The holder class delays building the shared factory until create first reads INSTANCE. JVM
   * class initialization makes that one-time build thread-safe.
   */
  private static final class InstanceHolder {
    private static final ThermostatSystemTypeToHvacTypeMapper_Factory INSTANCE = new ThermostatSystemTypeToHvacTypeMapper_Factory();
  }
}
