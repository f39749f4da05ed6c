/*
 * Supplies GETemperatureUnitToTemperatureUnitMapper, which the unit data-point factory takes as a
 * dependency. The mapper has no inputs of its own, so create() returns one shared factory
 * instance.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

public final class GETemperatureUnitToTemperatureUnitMapper_Factory implements Factory<GETemperatureUnitToTemperatureUnitMapper> {
  @Override
  public GETemperatureUnitToTemperatureUnitMapper get() {
    return newInstance();
  }

  public static GETemperatureUnitToTemperatureUnitMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Always calls the constructor, so no mapper is reused between calls.
   */
  public static GETemperatureUnitToTemperatureUnitMapper newInstance() {
    return new GETemperatureUnitToTemperatureUnitMapper();
  }

  private static final class InstanceHolder {
    private static final GETemperatureUnitToTemperatureUnitMapper_Factory INSTANCE = new GETemperatureUnitToTemperatureUnitMapper_Factory();
  }
}
