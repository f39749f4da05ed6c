/*
 * Produces TuyaTimerControllerImpl.Factory objects, each built around a
 * TuyaTimerToDetectionScheduleMapper. Only the mapper's Provider is kept at construction; get()
 * resolves it and passes the mapper to newInstance, so each get() yields a new Factory object.
 */
package com.selrono.tuyasdk.device;

import com.selrono.tuyasdk.device.mappers.TuyaTimerToDetectionScheduleMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TuyaTimerControllerImpl_Factory_Factory implements Factory<TuyaTimerControllerImpl.Factory> {
  private final Provider<TuyaTimerToDetectionScheduleMapper> timerToScheduleMapperProvider;

  public TuyaTimerControllerImpl_Factory_Factory(
      Provider<TuyaTimerToDetectionScheduleMapper> timerToScheduleMapperProvider) {
    this.timerToScheduleMapperProvider = timerToScheduleMapperProvider;
  }

  @Override
  public TuyaTimerControllerImpl.Factory get() {
    // The provider is asked on every call; whether each Factory shares one mapper instance depends
    // on that provider's binding.
    return newInstance(timerToScheduleMapperProvider.get());
  }

  public static TuyaTimerControllerImpl_Factory_Factory create(
      Provider<TuyaTimerToDetectionScheduleMapper> timerToScheduleMapperProvider) {
    return new TuyaTimerControllerImpl_Factory_Factory(timerToScheduleMapperProvider);
  }

  public static TuyaTimerControllerImpl.Factory newInstance(
      TuyaTimerToDetectionScheduleMapper timerToScheduleMapper) {
    return new TuyaTimerControllerImpl.Factory(timerToScheduleMapper);
  }
}
