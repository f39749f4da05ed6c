/*
 * Supplies MotionSensitivityLevelToGEMotionSensorSensitivityMapper instances for Dagger. Because
 * the mapper's constructor takes nothing, the factory keeps no Providers and get() only calls
 * newInstance().
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

public final class MotionSensitivityLevelToGEMotionSensorSensitivityMapper_Factory implements Factory<MotionSensitivityLevelToGEMotionSensorSensitivityMapper> {
  @Override
  public MotionSensitivityLevelToGEMotionSensorSensitivityMapper get() {
    return newInstance();
  }

  /**
   * The singleton factory comes from a lazily loaded holder class, and mappers are still new on
   * each get().
   */
  public static MotionSensitivityLevelToGEMotionSensorSensitivityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MotionSensitivityLevelToGEMotionSensorSensitivityMapper newInstance() {
    return new MotionSensitivityLevelToGEMotionSensorSensitivityMapper();
  }

  private static final class InstanceHolder {
    private static final MotionSensitivityLevelToGEMotionSensorSensitivityMapper_Factory INSTANCE = new MotionSensitivityLevelToGEMotionSensorSensitivityMapper_Factory();
  }
}
