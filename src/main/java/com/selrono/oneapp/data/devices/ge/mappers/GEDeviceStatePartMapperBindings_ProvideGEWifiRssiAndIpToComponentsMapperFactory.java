/*
 * Supplies a GEDeviceStatePartToComponentsMapper<?> backed by a GEWifiRssiAndIpToComponentsMapper.
 * get pulls that mapper from the stored provider and passes it to the static provide method, which
 * calls provideGEWifiRssiAndIpToComponentsMapper on GEDeviceStatePartMapperBindings.INSTANCE and
 * rejects a null result.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GEDeviceStatePartMapperBindings_ProvideGEWifiRssiAndIpToComponentsMapperFactory implements Factory<GEDeviceStatePartToComponentsMapper<?>> {
  private final Provider<GEWifiRssiAndIpToComponentsMapper> mapperProvider;

  public GEDeviceStatePartMapperBindings_ProvideGEWifiRssiAndIpToComponentsMapperFactory(
      Provider<GEWifiRssiAndIpToComponentsMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GEDeviceStatePartToComponentsMapper<?> get() {
    // The provider is asked on every get call, so whether the same mapper comes back each time
    // depends on that provider's binding.
    return provideGEWifiRssiAndIpToComponentsMapper(mapperProvider.get());
  }

  public static GEDeviceStatePartMapperBindings_ProvideGEWifiRssiAndIpToComponentsMapperFactory create(
      Provider<GEWifiRssiAndIpToComponentsMapper> mapperProvider) {
    return new GEDeviceStatePartMapperBindings_ProvideGEWifiRssiAndIpToComponentsMapperFactory(mapperProvider);
  }

  public static GEDeviceStatePartToComponentsMapper<?> provideGEWifiRssiAndIpToComponentsMapper(
      GEWifiRssiAndIpToComponentsMapper mapper) {
    return Preconditions.checkNotNullFromProvides(GEDeviceStatePartMapperBindings.INSTANCE.provideGEWifiRssiAndIpToComponentsMapper(mapper));
  }
}
