/*
 * Provides FanRunTimeToGEFanRunTimeMapper objects through Dagger's Factory contract, constructing
 * each with no arguments.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

public final class FanRunTimeToGEFanRunTimeMapper_Factory implements Factory<FanRunTimeToGEFanRunTimeMapper> {
  @Override
  public FanRunTimeToGEFanRunTimeMapper get() {
    return newInstance();
  }

  public static FanRunTimeToGEFanRunTimeMapper_Factory create() {
    // Returns the same factory object on every call, as it carries no state.
    return InstanceHolder.INSTANCE;
  }

  /**
   * Usable directly when no Provider wrapper is wanted.
   */
  public static FanRunTimeToGEFanRunTimeMapper newInstance() {
    return new FanRunTimeToGEFanRunTimeMapper();
  }

  private static final class InstanceHolder {
    private static final FanRunTimeToGEFanRunTimeMapper_Factory INSTANCE = new FanRunTimeToGEFanRunTimeMapper_Factory();
  }
}
