/*
 * Builds GEHvacTypeDataPointToComponentsMapper objects that depend on a
 * HvacTypeToThermostatSystemTypeMapper. create keeps a provider for that dependency, and get
 * resolves it on each call and passes it to newInstance, which constructs a new outer mapper.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GEHvacTypeDataPointToComponentsMapper_Factory implements Factory<GEHvacTypeDataPointToComponentsMapper> {
  private final Provider<HvacTypeToThermostatSystemTypeMapper> mapperProvider;

  public GEHvacTypeDataPointToComponentsMapper_Factory(
      Provider<HvacTypeToThermostatSystemTypeMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GEHvacTypeDataPointToComponentsMapper get() {
    return newInstance(mapperProvider.get());
  }

  public static GEHvacTypeDataPointToComponentsMapper_Factory create(
      Provider<HvacTypeToThermostatSystemTypeMapper> mapperProvider) {
    return new GEHvacTypeDataPointToComponentsMapper_Factory(mapperProvider);
  }

  /**
   * Lets a caller that already holds the system type mapper build the outer mapper without a
   * provider.
   */
  public static GEHvacTypeDataPointToComponentsMapper newInstance(
      HvacTypeToThermostatSystemTypeMapper mapper) {
    return new GEHvacTypeDataPointToComponentsMapper(mapper);
  }
}
