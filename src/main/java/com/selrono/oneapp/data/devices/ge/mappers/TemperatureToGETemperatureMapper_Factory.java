/*
 * Supplies a new TemperatureToGETemperatureMapper per get() call to Dagger. There are no
 * dependencies, so create() shares a single factory object.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

public final class TemperatureToGETemperatureMapper_Factory implements Factory<TemperatureToGETemperatureMapper> {
  @Override
  public TemperatureToGETemperatureMapper get() {
    return newInstance();
  }

  public static TemperatureToGETemperatureMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TemperatureToGETemperatureMapper newInstance() {
    return new TemperatureToGETemperatureMapper();
  }

  private static final class InstanceHolder {
    private static final TemperatureToGETemperatureMapper_Factory INSTANCE = new TemperatureToGETemperatureMapper_Factory();
  }
}
