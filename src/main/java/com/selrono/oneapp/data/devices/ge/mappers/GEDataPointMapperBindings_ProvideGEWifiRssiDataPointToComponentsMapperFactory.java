/*
 * Exposes GEWifiRssiDataPointToComponentsMapper as the wildcard GEDataPointToComponentsMapper<?>
 * type. get() looks the mapper up in the provider on each call and passes it through the static
 * provide method. That method calls GEDataPointMapperBindings.INSTANCE and refuses a null result.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GEDataPointMapperBindings_ProvideGEWifiRssiDataPointToComponentsMapperFactory implements Factory<GEDataPointToComponentsMapper<?>> {
  /**
   * Supplies GEWifiRssiDataPointToComponentsMapper, which this binding exposes through the
   * WifiRssi provides method.
   */
  private final Provider<GEWifiRssiDataPointToComponentsMapper> mapperProvider;

  public GEDataPointMapperBindings_ProvideGEWifiRssiDataPointToComponentsMapperFactory(
      Provider<GEWifiRssiDataPointToComponentsMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GEDataPointToComponentsMapper<?> get() {
    // One provider lookup per call; the returned value carries only the wildcard interface type.
    return provideGEWifiRssiDataPointToComponentsMapper(mapperProvider.get());
  }

  public static GEDataPointMapperBindings_ProvideGEWifiRssiDataPointToComponentsMapperFactory create(
      Provider<GEWifiRssiDataPointToComponentsMapper> mapperProvider) {
    return new GEDataPointMapperBindings_ProvideGEWifiRssiDataPointToComponentsMapperFactory(mapperProvider);
  }

  public static GEDataPointToComponentsMapper<?> provideGEWifiRssiDataPointToComponentsMapper(
      GEWifiRssiDataPointToComponentsMapper mapper) {
    // Static, so the binding can be applied to an existing mapper; a null from the bindings object
    // raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(GEDataPointMapperBindings.INSTANCE.provideGEWifiRssiDataPointToComponentsMapper(mapper));
  }
}
