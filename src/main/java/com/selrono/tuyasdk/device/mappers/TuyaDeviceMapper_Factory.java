/*
 * Builds TuyaDeviceMapper objects for Dagger from two providers, one for the
 * timer-to-detection-schedule mapper and one for the playback-state mapper. Each get asks both
 * providers again and passes their results straight to the mapper's constructor.
 */
package com.selrono.tuyasdk.device.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TuyaDeviceMapper_Factory implements Factory<TuyaDeviceMapper> {
  private final Provider<TuyaTimerToDetectionScheduleMapper> timerMapperProvider;

  private final Provider<TuyaPlaybackStateToPlaybackStateMapper> playbackStateMapperProvider;

  public TuyaDeviceMapper_Factory(Provider<TuyaTimerToDetectionScheduleMapper> timerMapperProvider,
      Provider<TuyaPlaybackStateToPlaybackStateMapper> playbackStateMapperProvider) {
    this.timerMapperProvider = timerMapperProvider;
    this.playbackStateMapperProvider = playbackStateMapperProvider;
  }

  @Override
  public TuyaDeviceMapper get() {
    // The timer mapper comes first, then the playback-state mapper, matching the constructor's
    // parameter order. Whether these are new or shared objects is up to each provider's own
    // binding, not this class.
    return newInstance(timerMapperProvider.get(), playbackStateMapperProvider.get());
  }

  public static TuyaDeviceMapper_Factory create(
      Provider<TuyaTimerToDetectionScheduleMapper> timerMapperProvider,
      Provider<TuyaPlaybackStateToPlaybackStateMapper> playbackStateMapperProvider) {
    return new TuyaDeviceMapper_Factory(timerMapperProvider, playbackStateMapperProvider);
  }

  public static TuyaDeviceMapper newInstance(TuyaTimerToDetectionScheduleMapper timerMapper,
      TuyaPlaybackStateToPlaybackStateMapper playbackStateMapper) {
    return new TuyaDeviceMapper(timerMapper, playbackStateMapper);
  }
}
