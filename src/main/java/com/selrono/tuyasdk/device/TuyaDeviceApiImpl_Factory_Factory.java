/*
 * Produces TuyaDeviceApiImpl.Factory objects, each constructed around a SignalLevelMapper. The
 * factory stores only the mapper's Provider, so no mapper is fetched until get() runs; get() then
 * fetches one and hands it to newInstance, which can also be called directly with a mapper already
 * at hand.
 */
package com.selrono.tuyasdk.device;

import com.selrono.tuyasdk.device.mappers.SignalLevelMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TuyaDeviceApiImpl_Factory_Factory implements Factory<TuyaDeviceApiImpl.Factory> {
  private final Provider<SignalLevelMapper> signalLevelMapperProvider;

  public TuyaDeviceApiImpl_Factory_Factory(
      Provider<SignalLevelMapper> signalLevelMapperProvider) {
    this.signalLevelMapperProvider = signalLevelMapperProvider;
  }

  @Override
  public TuyaDeviceApiImpl.Factory get() {
    return newInstance(signalLevelMapperProvider.get());
  }

  public static TuyaDeviceApiImpl_Factory_Factory create(
      Provider<SignalLevelMapper> signalLevelMapperProvider) {
    return new TuyaDeviceApiImpl_Factory_Factory(signalLevelMapperProvider);
  }

  public static TuyaDeviceApiImpl.Factory newInstance(SignalLevelMapper signalLevelMapper) {
    return new TuyaDeviceApiImpl.Factory(signalLevelMapper);
  }
}
