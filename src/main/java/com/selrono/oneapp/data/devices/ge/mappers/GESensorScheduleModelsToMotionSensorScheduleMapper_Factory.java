/*
 * Builds GESensorScheduleModelsToMotionSensorScheduleMapper from a schedule time-slot mapper and a
 * schedule item mapper that come from providers. Its wiring matches
 * GESensorSchedule2ToMotionSensorScheduleMapper_Factory: it takes the same dependency types in the
 * same order, and only the mapper it produces differs. get() resolves both providers and calls
 * newInstance(), which invokes the two-argument constructor.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GESensorScheduleModelsToMotionSensorScheduleMapper_Factory implements Factory<GESensorScheduleModelsToMotionSensorScheduleMapper> {
  private final Provider<GEScheduleTimeSlotToMotionSensorScheduleTimeSlotMapper> scheduleTimeSlotMapperProvider;

  /**
   * The provider stays unresolved until get() runs, because the constructor only assigns the
   * field.
   */
  private final Provider<GESensorSchedule2ItemToMotionSensorScheduleItemMapper> sensorScheduleItemMapperProvider;

  public GESensorScheduleModelsToMotionSensorScheduleMapper_Factory(
      Provider<GEScheduleTimeSlotToMotionSensorScheduleTimeSlotMapper> scheduleTimeSlotMapperProvider,
      Provider<GESensorSchedule2ItemToMotionSensorScheduleItemMapper> sensorScheduleItemMapperProvider) {
    this.scheduleTimeSlotMapperProvider = scheduleTimeSlotMapperProvider;
    this.sensorScheduleItemMapperProvider = sensorScheduleItemMapperProvider;
  }

  @Override
  public GESensorScheduleModelsToMotionSensorScheduleMapper get() {
    return newInstance(scheduleTimeSlotMapperProvider.get(), sensorScheduleItemMapperProvider.get());
  }

  public static GESensorScheduleModelsToMotionSensorScheduleMapper_Factory create(
      Provider<GEScheduleTimeSlotToMotionSensorScheduleTimeSlotMapper> scheduleTimeSlotMapperProvider,
      Provider<GESensorSchedule2ItemToMotionSensorScheduleItemMapper> sensorScheduleItemMapperProvider) {
    return new GESensorScheduleModelsToMotionSensorScheduleMapper_Factory(scheduleTimeSlotMapperProvider, sensorScheduleItemMapperProvider);
  }

  /**
   * Entry point for code that already owns both mappers; it consults no provider.
   */
  public static GESensorScheduleModelsToMotionSensorScheduleMapper newInstance(
      GEScheduleTimeSlotToMotionSensorScheduleTimeSlotMapper scheduleTimeSlotMapper,
      GESensorSchedule2ItemToMotionSensorScheduleItemMapper sensorScheduleItemMapper) {
    return new GESensorScheduleModelsToMotionSensorScheduleMapper(scheduleTimeSlotMapper, sensorScheduleItemMapper);
  }
}
