/*
 * Supplies DemoRoomRepository objects to Dagger. Nothing is injected, so create returns one shared
 * factory held in InstanceHolder, while get constructs a new repository on each call.
 */
package com.selrono.oneapp.data.rooms;

import dagger.internal.Factory;

public final class DemoRoomRepository_Factory implements Factory<DemoRoomRepository> {
  @Override
  public DemoRoomRepository get() {
    return newInstance();
  }

  public static DemoRoomRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DemoRoomRepository newInstance() {
    return new DemoRoomRepository();
  }

  private static final class InstanceHolder {
    private static final DemoRoomRepository_Factory INSTANCE = new DemoRoomRepository_Factory();
  }
}
