/*
 * Builds MotionSensorScheduleItemToGESensorSchedule2ItemMapper objects for Dagger, each carrying a
 * MotionSensorScheduleStateToGEMotionSensorResponseModeMapper. The factory stores the Provider for
 * that response-mode mapper, resolves it on every get(), and passes the result to the item
 * mapper's constructor. The response-mode mapper's own factory in this package needs no
 * dependencies, so this chain goes only one level deep.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MotionSensorScheduleItemToGESensorSchedule2ItemMapper_Factory implements Factory<MotionSensorScheduleItemToGESensorSchedule2ItemMapper> {
  private final Provider<MotionSensorScheduleStateToGEMotionSensorResponseModeMapper> motionSensorResponseModeMapperProvider;

  public MotionSensorScheduleItemToGESensorSchedule2ItemMapper_Factory(
      Provider<MotionSensorScheduleStateToGEMotionSensorResponseModeMapper> motionSensorResponseModeMapperProvider) {
    this.motionSensorResponseModeMapperProvider = motionSensorResponseModeMapperProvider;
  }

  @Override
  public MotionSensorScheduleItemToGESensorSchedule2ItemMapper get() {
    // The response-mode mapper is obtained at call time, not when the factory is built, so the
    // provider's scoping decides sharing.
    return newInstance(motionSensorResponseModeMapperProvider.get());
  }

  public static MotionSensorScheduleItemToGESensorSchedule2ItemMapper_Factory create(
      Provider<MotionSensorScheduleStateToGEMotionSensorResponseModeMapper> motionSensorResponseModeMapperProvider) {
    return new MotionSensorScheduleItemToGESensorSchedule2ItemMapper_Factory(motionSensorResponseModeMapperProvider);
  }

  public static MotionSensorScheduleItemToGESensorSchedule2ItemMapper newInstance(
      MotionSensorScheduleStateToGEMotionSensorResponseModeMapper motionSensorResponseModeMapper) {
    return new MotionSensorScheduleItemToGESensorSchedule2ItemMapper(motionSensorResponseModeMapper);
  }
}
