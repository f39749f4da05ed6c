/*
 * Supplies GEScheduleTimeSlotToMotionSensorScheduleTimeSlotMapper, a mapper with no dependencies,
 * through one shared factory that holds no state. Both schedule mapper factories in this package
 * take this mapper through a provider.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

public final class GEScheduleTimeSlotToMotionSensorScheduleTimeSlotMapper_Factory implements Factory<GEScheduleTimeSlotToMotionSensorScheduleTimeSlotMapper> {
  @Override
  public GEScheduleTimeSlotToMotionSensorScheduleTimeSlotMapper get() {
    return newInstance();
  }

  /**
   * Returns the same factory on every call. Sharing it works because the factory keeps no fields.
   */
  public static GEScheduleTimeSlotToMotionSensorScheduleTimeSlotMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GEScheduleTimeSlotToMotionSensorScheduleTimeSlotMapper newInstance() {
    return new GEScheduleTimeSlotToMotionSensorScheduleTimeSlotMapper();
  }

  private static final class InstanceHolder {
    private static final GEScheduleTimeSlotToMotionSensorScheduleTimeSlotMapper_Factory INSTANCE = new GEScheduleTimeSlotToMotionSensorScheduleTimeSlotMapper_Factory();
  }
}
