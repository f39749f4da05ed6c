/*
 * Gives Dagger new MotionSensorScheduleStateToGEMotionSensorResponseModeMapper instances. The
 * schedule-item mapper factory depends on these, and no Providers are needed since the constructor
 * is empty.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

public final class MotionSensorScheduleStateToGEMotionSensorResponseModeMapper_Factory implements Factory<MotionSensorScheduleStateToGEMotionSensorResponseModeMapper> {
  @Override
  public MotionSensorScheduleStateToGEMotionSensorResponseModeMapper get() {
    return newInstance();
  }

  /**
   * Returns one shared factory. That is harmless because the factory holds no state of its own.
   */
  public static MotionSensorScheduleStateToGEMotionSensorResponseModeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MotionSensorScheduleStateToGEMotionSensorResponseModeMapper newInstance() {
    return new MotionSensorScheduleStateToGEMotionSensorResponseModeMapper();
  }

  private static final class InstanceHolder {
    private static final MotionSensorScheduleStateToGEMotionSensorResponseModeMapper_Factory INSTANCE = new MotionSensorScheduleStateToGEMotionSensorResponseModeMapper_Factory();
  }
}
