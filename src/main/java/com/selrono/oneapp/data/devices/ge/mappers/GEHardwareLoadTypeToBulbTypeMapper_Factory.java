/*
 * Supplies GEHardwareLoadTypeToBulbTypeMapper objects, which take no arguments; create hands back
 * one shared factory kept in InstanceHolder, while get and newInstance construct a new mapper on
 * each call.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

public final class GEHardwareLoadTypeToBulbTypeMapper_Factory implements Factory<GEHardwareLoadTypeToBulbTypeMapper> {
  @Override
  public GEHardwareLoadTypeToBulbTypeMapper get() {
    return newInstance();
  }

  public static GEHardwareLoadTypeToBulbTypeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GEHardwareLoadTypeToBulbTypeMapper newInstance() {
    return new GEHardwareLoadTypeToBulbTypeMapper();
  }

  private static final class InstanceHolder {
    private static final GEHardwareLoadTypeToBulbTypeMapper_Factory INSTANCE = new GEHardwareLoadTypeToBulbTypeMapper_Factory();
  }
}
