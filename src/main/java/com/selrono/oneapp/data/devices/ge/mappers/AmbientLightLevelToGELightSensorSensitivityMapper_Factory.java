/*
 * Supplies AmbientLightLevelToGELightSensorSensitivityMapper instances through Dagger's Factory
 * interface, with no dependencies to inject.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

public final class AmbientLightLevelToGELightSensorSensitivityMapper_Factory implements Factory<AmbientLightLevelToGELightSensorSensitivityMapper> {
  @Override
  public AmbientLightLevelToGELightSensorSensitivityMapper get() {
    // Delegates to newInstance, so get and direct callers build the mapper the same way.
    return newInstance();
  }

  public static AmbientLightLevelToGELightSensorSensitivityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AmbientLightLevelToGELightSensorSensitivityMapper newInstance() {
    return new AmbientLightLevelToGELightSensorSensitivityMapper();
  }

  /**
   * The JVM runs this holder's initializer once, on first access, so every create call returns the
   * same factory.
   */
  private static final class InstanceHolder {
    private static final AmbientLightLevelToGELightSensorSensitivityMapper_Factory INSTANCE = new AmbientLightLevelToGELightSensorSensitivityMapper_Factory();
  }
}
