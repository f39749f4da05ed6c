/*
 * Builds GERoomDataSource for Dagger from four injected pieces: a GroupService, a
 * MotionSensorService, a GERoomToRoomMapper and a GEErrorMapper. Each is held as a Provider and
 * fetched only when get runs. The results are then passed to newInstance in that fixed order,
 * which matches the GERoomDataSource constructor.
 */
package com.selrono.oneapp.data.rooms.ge;

import com.zalnorel.cbygekit.services.groups.GroupService;
import com.zalnorel.cbygekit.services.motionSensor.MotionSensorService;
import com.selrono.oneapp.data.errors.GEErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GERoomDataSource_Factory implements Factory<GERoomDataSource> {
  /**
   * The GroupService is kept under the name roomService, and the data source receives it as its
   * room service.
   */
  private final Provider<GroupService> roomServiceProvider;

  private final Provider<MotionSensorService> motionSensorServiceProvider;

  private final Provider<GERoomToRoomMapper> roomMapperProvider;

  private final Provider<GEErrorMapper> errorMapperProvider;

  public GERoomDataSource_Factory(Provider<GroupService> roomServiceProvider,
      Provider<MotionSensorService> motionSensorServiceProvider,
      Provider<GERoomToRoomMapper> roomMapperProvider,
      Provider<GEErrorMapper> errorMapperProvider) {
    this.roomServiceProvider = roomServiceProvider;
    this.motionSensorServiceProvider = motionSensorServiceProvider;
    this.roomMapperProvider = roomMapperProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  @Override
  public GERoomDataSource get() {
    // The providers are queried left to right on every call, and a new GERoomDataSource is built
    // each time. Dependencies are shared only if their providers return the same instance.
    return newInstance(roomServiceProvider.get(), motionSensorServiceProvider.get(), roomMapperProvider.get(), errorMapperProvider.get());
  }

  public static GERoomDataSource_Factory create(Provider<GroupService> roomServiceProvider,
      Provider<MotionSensorService> motionSensorServiceProvider,
      Provider<GERoomToRoomMapper> roomMapperProvider,
      Provider<GEErrorMapper> errorMapperProvider) {
    return new GERoomDataSource_Factory(roomServiceProvider, motionSensorServiceProvider, roomMapperProvider, errorMapperProvider);
  }

  public static GERoomDataSource newInstance(GroupService roomService,
      MotionSensorService motionSensorService, GERoomToRoomMapper roomMapper,
      GEErrorMapper errorMapper) {
    // All four parameters have distinct types, so the compiler rejects any swap between them.
    return new GERoomDataSource(roomService, motionSensorService, roomMapper, errorMapper);
  }
}
