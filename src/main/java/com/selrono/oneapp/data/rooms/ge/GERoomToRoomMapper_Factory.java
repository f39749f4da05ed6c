/*
 * Supplies GERoomToRoomMapper objects to Dagger. The mapper takes no arguments, so one factory
 * kept in InstanceHolder is shared by all callers, and get builds a new mapper on each call.
 */
package com.selrono.oneapp.data.rooms.ge;

import dagger.internal.Factory;

public final class GERoomToRoomMapper_Factory implements Factory<GERoomToRoomMapper> {
  @Override
  public GERoomToRoomMapper get() {
    return newInstance();
  }

  public static GERoomToRoomMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GERoomToRoomMapper newInstance() {
    return new GERoomToRoomMapper();
  }

  private static final class InstanceHolder {
    private static final GERoomToRoomMapper_Factory INSTANCE = new GERoomToRoomMapper_Factory();
  }
}
