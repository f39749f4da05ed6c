/*
 * Builds GEGroupDataSource objects from two GroupService instances, a motion sensor service, a
 * subgroup mapper and an error mapper, each supplied by a separate Provider. The factory does
 * nothing beyond storing the providers. On get() it resolves them in declaration order and
 * forwards the results to newInstance(), which calls the constructor in that same order. Code
 * holding concrete dependencies may call newInstance() directly.
 */
package com.selrono.oneapp.data.groups.ge;

import com.zalnorel.cbygekit.services.groups.GroupService;
import com.zalnorel.cbygekit.services.motionSensor.MotionSensorService;
import com.selrono.oneapp.data.errors.GEErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GEGroupDataSource_Factory implements Factory<GEGroupDataSource> {
  /**
   * This field and groupServiceProvider both provide GroupService, so only argument position
   * separates the room role from the group role.
   */
  private final Provider<GroupService> roomServiceProvider;

  /**
   * This field is always passed second. Reordering the arguments in any of create(), the
   * constructor or newInstance() would silently swap it with the room service.
   */
  private final Provider<GroupService> groupServiceProvider;

  private final Provider<MotionSensorService> motionSensorServiceProvider;

  private final Provider<GESubgroupToGroupMapper> groupMapperProvider;

  private final Provider<GEErrorMapper> errorMapperProvider;

  public GEGroupDataSource_Factory(Provider<GroupService> roomServiceProvider,
      Provider<GroupService> groupServiceProvider,
      Provider<MotionSensorService> motionSensorServiceProvider,
      Provider<GESubgroupToGroupMapper> groupMapperProvider,
      Provider<GEErrorMapper> errorMapperProvider) {
    this.roomServiceProvider = roomServiceProvider;
    this.groupServiceProvider = groupServiceProvider;
    this.motionSensorServiceProvider = motionSensorServiceProvider;
    this.groupMapperProvider = groupMapperProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  @Override
  public GEGroupDataSource get() {
    // Every get() calls all five providers, starting with the room service provider, and creates a
    // new data source from their current results.
    return newInstance(roomServiceProvider.get(), groupServiceProvider.get(), motionSensorServiceProvider.get(), groupMapperProvider.get(), errorMapperProvider.get());
  }

  public static GEGroupDataSource_Factory create(Provider<GroupService> roomServiceProvider,
      Provider<GroupService> groupServiceProvider,
      Provider<MotionSensorService> motionSensorServiceProvider,
      Provider<GESubgroupToGroupMapper> groupMapperProvider,
      Provider<GEErrorMapper> errorMapperProvider) {
    return new GEGroupDataSource_Factory(roomServiceProvider, groupServiceProvider, motionSensorServiceProvider, groupMapperProvider, errorMapperProvider);
  }

  public static GEGroupDataSource newInstance(GroupService roomService,
      GroupService groupService, MotionSensorService motionSensorService,
      GESubgroupToGroupMapper groupMapper, GEErrorMapper errorMapper) {
    return new GEGroupDataSource(roomService, groupService, motionSensorService, groupMapper, errorMapper);
  }
}
