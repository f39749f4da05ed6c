/*
 * Builds GESensorSchedule2ToMotionSensorScheduleMapper around a schedule time-slot mapper and a
 * schedule item mapper, each fetched from its own provider when get() runs. create() wraps the two
 * providers in a new factory, and newInstance() passes ready dependencies straight to the
 * constructor. The constructor takes the time-slot mapper first, the same order
 * GESensorScheduleModelsToMotionSensorScheduleMapper_Factory uses for the same two dependencies.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GESensorSchedule2ToMotionSensorScheduleMapper_Factory implements Factory<GESensorSchedule2ToMotionSensorScheduleMapper> {
  private final Provider<GEScheduleTimeSlotToMotionSensorScheduleTimeSlotMapper> scheduleTimeSlotMapperProvider;

  private final Provider<GESensorSchedule2ItemToMotionSensorScheduleItemMapper> sensorScheduleItemMapperProvider;

  public GESensorSchedule2ToMotionSensorScheduleMapper_Factory(
      Provider<GEScheduleTimeSlotToMotionSensorScheduleTimeSlotMapper> scheduleTimeSlotMapperProvider,
      Provider<GESensorSchedule2ItemToMotionSensorScheduleItemMapper> sensorScheduleItemMapperProvider) {
    this.scheduleTimeSlotMapperProvider = scheduleTimeSlotMapperProvider;
    this.sensorScheduleItemMapperProvider = sensorScheduleItemMapperProvider;
  }

  @Override
  public GESensorSchedule2ToMotionSensorScheduleMapper get() {
    // Both providers are queried on every call, time-slot first, so each returned schedule mapper
    // gets its own resolution of the two dependencies.
    return newInstance(scheduleTimeSlotMapperProvider.get(), sensorScheduleItemMapperProvider.get());
  }

  public static GESensorSchedule2ToMotionSensorScheduleMapper_Factory create(
      Provider<GEScheduleTimeSlotToMotionSensorScheduleTimeSlotMapper> scheduleTimeSlotMapperProvider,
      Provider<GESensorSchedule2ItemToMotionSensorScheduleItemMapper> sensorScheduleItemMapperProvider) {
    return new GESensorSchedule2ToMotionSensorScheduleMapper_Factory(scheduleTimeSlotMapperProvider, sensorScheduleItemMapperProvider);
  }

  public static GESensorSchedule2ToMotionSensorScheduleMapper newInstance(
      GEScheduleTimeSlotToMotionSensorScheduleTimeSlotMapper scheduleTimeSlotMapper,
      GESensorSchedule2ItemToMotionSensorScheduleItemMapper sensorScheduleItemMapper) {
    return new GESensorSchedule2ToMotionSensorScheduleMapper(scheduleTimeSlotMapper, sensorScheduleItemMapper);
  }
}
