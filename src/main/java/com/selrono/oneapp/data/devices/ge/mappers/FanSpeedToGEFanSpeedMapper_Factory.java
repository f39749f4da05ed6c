/*
 * Supplies FanSpeedToGEFanSpeedMapper instances to Dagger, building each with a no-argument
 * constructor.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

public final class FanSpeedToGEFanSpeedMapper_Factory implements Factory<FanSpeedToGEFanSpeedMapper> {
  @Override
  public FanSpeedToGEFanSpeedMapper get() {
    // Returns a new mapper per call.
    return newInstance();
  }

  public static FanSpeedToGEFanSpeedMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FanSpeedToGEFanSpeedMapper newInstance() {
    return new FanSpeedToGEFanSpeedMapper();
  }

  private static final class InstanceHolder {
    /**
     * Created once, when InstanceHolder is first touched by create.
     */
    private static final FanSpeedToGEFanSpeedMapper_Factory INSTANCE = new FanSpeedToGEFanSpeedMapper_Factory();
  }
}
