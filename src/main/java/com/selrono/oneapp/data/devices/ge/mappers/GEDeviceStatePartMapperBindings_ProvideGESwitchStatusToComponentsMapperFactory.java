/*
 * Supplies a GEDeviceStatePartToComponentsMapper<?> by taking a GESwitchSettingsToComponentsMapper
 * from the injected provider and handing it to provideGESwitchStatusToComponentsMapper on
 * GEDeviceStatePartMapperBindings.INSTANCE. The static method holds the binding call so it can be
 * used without a factory object, and get routes the provider's value through it.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GEDeviceStatePartMapperBindings_ProvideGESwitchStatusToComponentsMapperFactory implements Factory<GEDeviceStatePartToComponentsMapper<?>> {
  private final Provider<GESwitchSettingsToComponentsMapper> mapperProvider;

  public GEDeviceStatePartMapperBindings_ProvideGESwitchStatusToComponentsMapperFactory(
      Provider<GESwitchSettingsToComponentsMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GEDeviceStatePartToComponentsMapper<?> get() {
    return provideGESwitchStatusToComponentsMapper(mapperProvider.get());
  }

  public static GEDeviceStatePartMapperBindings_ProvideGESwitchStatusToComponentsMapperFactory create(
      Provider<GESwitchSettingsToComponentsMapper> mapperProvider) {
    return new GEDeviceStatePartMapperBindings_ProvideGESwitchStatusToComponentsMapperFactory(mapperProvider);
  }

  public static GEDeviceStatePartToComponentsMapper<?> provideGESwitchStatusToComponentsMapper(
      GESwitchSettingsToComponentsMapper mapper) {
    // checkNotNullFromProvides throws if the binding method returns null, so get never yields
    // null.
    return Preconditions.checkNotNullFromProvides(GEDeviceStatePartMapperBindings.INSTANCE.provideGESwitchStatusToComponentsMapper(mapper));
  }
}
