/*
 * Supplies SensorSettingsMapper objects. They need no dependencies, so one stateless factory
 * instance is shared, and each get builds a fresh mapper.
 */
package com.selrono.oneapp.devices.settings.sensor.items;

import dagger.internal.Factory;

public final class SensorSettingsMapper_Factory implements Factory<SensorSettingsMapper> {
  @Override
  public SensorSettingsMapper get() {
    return newInstance();
  }

  /**
   * Always returns the same holder instance rather than allocating; the factory holds no state, so
   * sharing it is harmless.
   */
  public static SensorSettingsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SensorSettingsMapper newInstance() {
    return new SensorSettingsMapper();
  }

  /**
   * The nested holder class defers creating INSTANCE until create first touches it, and JVM class
   * initialisation makes that creation happen once.
   */
  private static final class InstanceHolder {
    private static final SensorSettingsMapper_Factory INSTANCE = new SensorSettingsMapper_Factory();
  }
}
