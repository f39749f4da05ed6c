/*
 * Supplies GEFanRunTimeToFanRunTimeMapper objects that take no constructor arguments; create
 * returns the single factory from InstanceHolder, and each get builds a fresh mapper through
 * newInstance.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

public final class GEFanRunTimeToFanRunTimeMapper_Factory implements Factory<GEFanRunTimeToFanRunTimeMapper> {
  @Override
  public GEFanRunTimeToFanRunTimeMapper get() {
    return newInstance();
  }

  public static GEFanRunTimeToFanRunTimeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GEFanRunTimeToFanRunTimeMapper newInstance() {
    return new GEFanRunTimeToFanRunTimeMapper();
  }

  private static final class InstanceHolder {
    private static final GEFanRunTimeToFanRunTimeMapper_Factory INSTANCE = new GEFanRunTimeToFanRunTimeMapper_Factory();
  }
}
