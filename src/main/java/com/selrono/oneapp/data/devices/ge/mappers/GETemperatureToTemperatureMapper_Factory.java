/*
 * Supplies GETemperatureToTemperatureMapper through one shared factory; the mapper has no
 * arguments of its own. Both temperature data-point factories in this package accept it through a
 * provider.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

public final class GETemperatureToTemperatureMapper_Factory implements Factory<GETemperatureToTemperatureMapper> {
  @Override
  public GETemperatureToTemperatureMapper get() {
    return newInstance();
  }

  public static GETemperatureToTemperatureMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GETemperatureToTemperatureMapper newInstance() {
    return new GETemperatureToTemperatureMapper();
  }

  /**
   * The JVM loads this class only when create() first touches it, so the single factory is built
   * lazily.
   */
  private static final class InstanceHolder {
    private static final GETemperatureToTemperatureMapper_Factory INSTANCE = new GETemperatureToTemperatureMapper_Factory();
  }
}
