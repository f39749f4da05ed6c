/*
 * Builds GESensorSchedule2ItemToMotionSensorScheduleItemMapper and injects a
 * GEMotionSensorResponseModeToMotionSensorScheduleStateMapper obtained from a provider. Callers
 * use create() once with the provider and then get() for each instance they need; newInstance() is
 * the direct path that skips the provider. The resulting item mapper is itself a dependency that
 * both schedule mapper factories in this package accept through a provider.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GESensorSchedule2ItemToMotionSensorScheduleItemMapper_Factory implements Factory<GESensorSchedule2ItemToMotionSensorScheduleItemMapper> {
  private final Provider<GEMotionSensorResponseModeToMotionSensorScheduleStateMapper> sensorScheduleStateMapperProvider;

  public GESensorSchedule2ItemToMotionSensorScheduleItemMapper_Factory(
      Provider<GEMotionSensorResponseModeToMotionSensorScheduleStateMapper> sensorScheduleStateMapperProvider) {
    this.sensorScheduleStateMapperProvider = sensorScheduleStateMapperProvider;
  }

  @Override
  public GESensorSchedule2ItemToMotionSensorScheduleItemMapper get() {
    // Each call asks the provider anew and constructs a separate item mapper around the result.
    return newInstance(sensorScheduleStateMapperProvider.get());
  }

  public static GESensorSchedule2ItemToMotionSensorScheduleItemMapper_Factory create(
      Provider<GEMotionSensorResponseModeToMotionSensorScheduleStateMapper> sensorScheduleStateMapperProvider) {
    return new GESensorSchedule2ItemToMotionSensorScheduleItemMapper_Factory(sensorScheduleStateMapperProvider);
  }

  public static GESensorSchedule2ItemToMotionSensorScheduleItemMapper newInstance(
      GEMotionSensorResponseModeToMotionSensorScheduleStateMapper sensorScheduleStateMapper) {
    return new GESensorSchedule2ItemToMotionSensorScheduleItemMapper(sensorScheduleStateMapper);
  }
}
