/*
 * Binds the mapper for temperature unit set data points to the common
 * GEDataPointToComponentsMapper<?> type. get() fetches a mapper from the provider and hands it to
 * GEDataPointMapperBindings; the result is checked so that a null never leaves this factory.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GEDataPointMapperBindings_ProvideGETemperatureUnitSetDataPointToComponentsMapperFactory implements Factory<GEDataPointToComponentsMapper<?>> {
  /**
   * Queried each time get() runs; this class stores no mapper of its own.
   */
  private final Provider<GETemperatureUnitSetDataPointToComponentsMapper> mapperProvider;

  public GEDataPointMapperBindings_ProvideGETemperatureUnitSetDataPointToComponentsMapperFactory(
      Provider<GETemperatureUnitSetDataPointToComponentsMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GEDataPointToComponentsMapper<?> get() {
    return provideGETemperatureUnitSetDataPointToComponentsMapper(mapperProvider.get());
  }

  /**
   * Static creation keeps construction in one place; the factory only holds the provider until
   * get() is called.
   */
  public static GEDataPointMapperBindings_ProvideGETemperatureUnitSetDataPointToComponentsMapperFactory create(
      Provider<GETemperatureUnitSetDataPointToComponentsMapper> mapperProvider) {
    return new GEDataPointMapperBindings_ProvideGETemperatureUnitSetDataPointToComponentsMapperFactory(mapperProvider);
  }

  /**
   * Works without a factory instance. checkNotNullFromProvides throws if the binding's result is
   * null.
   */
  public static GEDataPointToComponentsMapper<?> provideGETemperatureUnitSetDataPointToComponentsMapper(
      GETemperatureUnitSetDataPointToComponentsMapper mapper) {
    return Preconditions.checkNotNullFromProvides(GEDataPointMapperBindings.INSTANCE.provideGETemperatureUnitSetDataPointToComponentsMapper(mapper));
  }
}
