/*
 * Supplies GEMotionSensorResponseModeToMotionSensorScheduleStateMapper objects, which take no
 * constructor arguments; create returns the single factory held in InstanceHolder, and get
 * delegates to newInstance, which builds a new mapper per call.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

public final class GEMotionSensorResponseModeToMotionSensorScheduleStateMapper_Factory implements Factory<GEMotionSensorResponseModeToMotionSensorScheduleStateMapper> {
  @Override
  public GEMotionSensorResponseModeToMotionSensorScheduleStateMapper get() {
    return newInstance();
  }

  public static GEMotionSensorResponseModeToMotionSensorScheduleStateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GEMotionSensorResponseModeToMotionSensorScheduleStateMapper newInstance() {
    return new GEMotionSensorResponseModeToMotionSensorScheduleStateMapper();
  }

  /**
   * The holder is initialized only on first access from create, so the shared factory is built
   * lazily and once.
   */
  private static final class InstanceHolder {
    private static final GEMotionSensorResponseModeToMotionSensorScheduleStateMapper_Factory INSTANCE = new GEMotionSensorResponseModeToMotionSensorScheduleStateMapper_Factory();
  }
}
