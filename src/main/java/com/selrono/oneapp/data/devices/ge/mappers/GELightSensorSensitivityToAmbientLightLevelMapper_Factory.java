/*
 * Supplies GELightSensorSensitivityToAmbientLightLevelMapper objects with no dependencies; create
 * always returns the factory kept in InstanceHolder, while get and newInstance construct a fresh
 * mapper each time they run.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

public final class GELightSensorSensitivityToAmbientLightLevelMapper_Factory implements Factory<GELightSensorSensitivityToAmbientLightLevelMapper> {
  @Override
  public GELightSensorSensitivityToAmbientLightLevelMapper get() {
    // No caching: two get calls return two distinct mapper objects.
    return newInstance();
  }

  public static GELightSensorSensitivityToAmbientLightLevelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GELightSensorSensitivityToAmbientLightLevelMapper newInstance() {
    return new GELightSensorSensitivityToAmbientLightLevelMapper();
  }

  private static final class InstanceHolder {
    private static final GELightSensorSensitivityToAmbientLightLevelMapper_Factory INSTANCE = new GELightSensorSensitivityToAmbientLightLevelMapper_Factory();
  }
}
