/*
 * Supplies TemperatureUnitToGETemperatureUnitMapper objects to Dagger. This mapper also serves as
 * one of the inputs to the commissioning-device-to-thermostat-info factory.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

public final class TemperatureUnitToGETemperatureUnitMapper_Factory implements Factory<TemperatureUnitToGETemperatureUnitMapper> {
  @Override
  public TemperatureUnitToGETemperatureUnitMapper get() {
    return newInstance();
  }

  /**
   * Lazily created shared factory. Each get() still constructs its own unit mapper.
   */
  public static TemperatureUnitToGETemperatureUnitMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TemperatureUnitToGETemperatureUnitMapper newInstance() {
    return new TemperatureUnitToGETemperatureUnitMapper();
  }

  private static final class InstanceHolder {
    private static final TemperatureUnitToGETemperatureUnitMapper_Factory INSTANCE = new TemperatureUnitToGETemperatureUnitMapper_Factory();
  }
}
