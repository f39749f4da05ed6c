/*
 * Provides MotionSensorScheduleTimeSlotToGEScheduleTimeSlotMapper objects to Dagger. With a
 * no-argument constructor, get() builds each one directly through newInstance().
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

public final class MotionSensorScheduleTimeSlotToGEScheduleTimeSlotMapper_Factory implements Factory<MotionSensorScheduleTimeSlotToGEScheduleTimeSlotMapper> {
  @Override
  public MotionSensorScheduleTimeSlotToGEScheduleTimeSlotMapper get() {
    return newInstance();
  }

  public static MotionSensorScheduleTimeSlotToGEScheduleTimeSlotMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MotionSensorScheduleTimeSlotToGEScheduleTimeSlotMapper newInstance() {
    return new MotionSensorScheduleTimeSlotToGEScheduleTimeSlotMapper();
  }

  /**
   * This holder delays building INSTANCE until create() is first called and ensures it is built
   * only once.
   */
  private static final class InstanceHolder {
    private static final MotionSensorScheduleTimeSlotToGEScheduleTimeSlotMapper_Factory INSTANCE = new MotionSensorScheduleTimeSlotToGEScheduleTimeSlotMapper_Factory();
  }
}
