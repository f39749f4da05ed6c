/*
 * Supplies GEMotionSensorSensitivityToMotionSensitivityLevelMapper objects without dependencies;
 * create hands out the one factory stored in InstanceHolder, and get calls newInstance,
 * constructing a new mapper every time.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

public final class GEMotionSensorSensitivityToMotionSensitivityLevelMapper_Factory implements Factory<GEMotionSensorSensitivityToMotionSensitivityLevelMapper> {
  @Override
  public GEMotionSensorSensitivityToMotionSensitivityLevelMapper get() {
    return newInstance();
  }

  public static GEMotionSensorSensitivityToMotionSensitivityLevelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GEMotionSensorSensitivityToMotionSensitivityLevelMapper newInstance() {
    // Static so a caller can build the mapper directly without going through the factory.
    return new GEMotionSensorSensitivityToMotionSensitivityLevelMapper();
  }

  private static final class InstanceHolder {
    private static final GEMotionSensorSensitivityToMotionSensitivityLevelMapper_Factory INSTANCE = new GEMotionSensorSensitivityToMotionSensitivityLevelMapper_Factory();
  }
}
