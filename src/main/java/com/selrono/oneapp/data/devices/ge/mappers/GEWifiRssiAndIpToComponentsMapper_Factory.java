/*
 * Produces GEWifiRssiAndIpToComponentsMapper objects for Dagger, each built around a
 * GERssiLevelToWifiRssiLevelMapper from the parent devices.ge package. The Provider passed to
 * create() or the constructor is resolved on every get(), and the result goes straight into the
 * new mapper's constructor.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import com.selrono.oneapp.data.devices.ge.GERssiLevelToWifiRssiLevelMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GEWifiRssiAndIpToComponentsMapper_Factory implements Factory<GEWifiRssiAndIpToComponentsMapper> {
  private final Provider<GERssiLevelToWifiRssiLevelMapper> rssiLevelMapperProvider;

  public GEWifiRssiAndIpToComponentsMapper_Factory(
      Provider<GERssiLevelToWifiRssiLevelMapper> rssiLevelMapperProvider) {
    this.rssiLevelMapperProvider = rssiLevelMapperProvider;
  }

  @Override
  public GEWifiRssiAndIpToComponentsMapper get() {
    return newInstance(rssiLevelMapperProvider.get());
  }

  public static GEWifiRssiAndIpToComponentsMapper_Factory create(
      Provider<GERssiLevelToWifiRssiLevelMapper> rssiLevelMapperProvider) {
    return new GEWifiRssiAndIpToComponentsMapper_Factory(rssiLevelMapperProvider);
  }

  /**
   * Direct construction path for callers that already have the RSSI-level mapper.
   */
  public static GEWifiRssiAndIpToComponentsMapper newInstance(
      GERssiLevelToWifiRssiLevelMapper rssiLevelMapper) {
    return new GEWifiRssiAndIpToComponentsMapper(rssiLevelMapper);
  }
}
