/*
 * Supplies TuyaTimerToDetectionScheduleMapper objects to Dagger via a single shared factory. Every
 * get or newInstance call constructs a new mapper with no arguments.
 */
package com.selrono.tuyasdk.device.mappers;

import dagger.internal.Factory;

public final class TuyaTimerToDetectionScheduleMapper_Factory implements Factory<TuyaTimerToDetectionScheduleMapper> {
  @Override
  public TuyaTimerToDetectionScheduleMapper get() {
    return newInstance();
  }

  public static TuyaTimerToDetectionScheduleMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TuyaTimerToDetectionScheduleMapper newInstance() {
    return new TuyaTimerToDetectionScheduleMapper();
  }

  /**
   * Lazy holder: the factory is created only once, when create first loads this class.
   */
  private static final class InstanceHolder {
    private static final TuyaTimerToDetectionScheduleMapper_Factory INSTANCE = new TuyaTimerToDetectionScheduleMapper_Factory();
  }
}
