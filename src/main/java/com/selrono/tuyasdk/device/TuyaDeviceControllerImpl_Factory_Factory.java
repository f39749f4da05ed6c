/*
 * Produces TuyaDeviceControllerImpl.Factory objects, each given a VideoQualityMapper. The
 * constructor keeps just the mapper Provider; get() resolves it on every call and builds a new
 * Factory via newInstance, which also serves callers that already hold a mapper.
 */
package com.selrono.tuyasdk.device;

import com.selrono.tuyasdk.device.mappers.VideoQualityMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TuyaDeviceControllerImpl_Factory_Factory implements Factory<TuyaDeviceControllerImpl.Factory> {
  private final Provider<VideoQualityMapper> qualityMapperProvider;

  public TuyaDeviceControllerImpl_Factory_Factory(Provider<VideoQualityMapper> qualityMapperProvider) {
    this.qualityMapperProvider = qualityMapperProvider;
  }

  @Override
  public TuyaDeviceControllerImpl.Factory get() {
    return newInstance(qualityMapperProvider.get());
  }

  public static TuyaDeviceControllerImpl_Factory_Factory create(
      Provider<VideoQualityMapper> qualityMapperProvider) {
    return new TuyaDeviceControllerImpl_Factory_Factory(qualityMapperProvider);
  }

  public static TuyaDeviceControllerImpl.Factory newInstance(VideoQualityMapper qualityMapper) {
    return new TuyaDeviceControllerImpl.Factory(qualityMapper);
  }
}
