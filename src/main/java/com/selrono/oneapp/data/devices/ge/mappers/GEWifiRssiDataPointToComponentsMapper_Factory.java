/*
 * Produces GEWifiRssiDataPointToComponentsMapper objects for Dagger. Each get() fetches a
 * GERssiLevelToWifiRssiLevelMapper from the stored Provider and passes it to the constructor, the
 * same dependency the RSSI-and-IP factory uses.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import com.selrono.oneapp.data.devices.ge.GERssiLevelToWifiRssiLevelMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GEWifiRssiDataPointToComponentsMapper_Factory implements Factory<GEWifiRssiDataPointToComponentsMapper> {
  private final Provider<GERssiLevelToWifiRssiLevelMapper> mapperProvider;

  public GEWifiRssiDataPointToComponentsMapper_Factory(
      Provider<GERssiLevelToWifiRssiLevelMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GEWifiRssiDataPointToComponentsMapper get() {
    // The provider is read per call, so two get() calls share an RSSI-level mapper only if the
    // provider returns the same object.
    return newInstance(mapperProvider.get());
  }

  public static GEWifiRssiDataPointToComponentsMapper_Factory create(
      Provider<GERssiLevelToWifiRssiLevelMapper> mapperProvider) {
    return new GEWifiRssiDataPointToComponentsMapper_Factory(mapperProvider);
  }

  public static GEWifiRssiDataPointToComponentsMapper newInstance(
      GERssiLevelToWifiRssiLevelMapper mapper) {
    return new GEWifiRssiDataPointToComponentsMapper(mapper);
  }
}
