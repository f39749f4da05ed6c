/*
 * Builds TuyaPlaybackStateToPlaybackStateMapper objects for Dagger from a clip-mapper provider and
 * a TuyaErrorMapper provider. The providers are stored at construction but are only called inside
 * get, so whatever they do happens once per request. The two results are handed to the constructor
 * in clip, then error order.
 */
package com.selrono.tuyasdk.device.mappers;

import com.selrono.tuyasdk.TuyaErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TuyaPlaybackStateToPlaybackStateMapper_Factory implements Factory<TuyaPlaybackStateToPlaybackStateMapper> {
  private final Provider<TuyaPlaybackClipToClipMapper> clipMapperProvider;

  private final Provider<TuyaErrorMapper> errorMapperProvider;

  public TuyaPlaybackStateToPlaybackStateMapper_Factory(
      Provider<TuyaPlaybackClipToClipMapper> clipMapperProvider,
      Provider<TuyaErrorMapper> errorMapperProvider) {
    this.clipMapperProvider = clipMapperProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  @Override
  public TuyaPlaybackStateToPlaybackStateMapper get() {
    // A new call to get queries both providers afresh. With unscoped bindings, this means each
    // mapper built here may receive its own clip and error mapper objects.
    return newInstance(clipMapperProvider.get(), errorMapperProvider.get());
  }

  public static TuyaPlaybackStateToPlaybackStateMapper_Factory create(
      Provider<TuyaPlaybackClipToClipMapper> clipMapperProvider,
      Provider<TuyaErrorMapper> errorMapperProvider) {
    return new TuyaPlaybackStateToPlaybackStateMapper_Factory(clipMapperProvider, errorMapperProvider);
  }

  /**
   * Also callable directly by code that already holds both mappers. It performs no null checks of
   * its own.
   */
  public static TuyaPlaybackStateToPlaybackStateMapper newInstance(
      TuyaPlaybackClipToClipMapper tuyaPlaybackClipToClipMapper, TuyaErrorMapper errorMapper) {
    return new TuyaPlaybackStateToPlaybackStateMapper(tuyaPlaybackClipToClipMapper, errorMapper);
  }
}
