/*
 * Builds GESwitchSettingsToComponentsMapper around a
 * GELEDIndicatorModeToLightRingIndicatorModeMapper taken from a provider. The constructor stores
 * the provider, and only get() queries it. get() delegates to newInstance(), so both paths end at
 * the same one-argument constructor.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GESwitchSettingsToComponentsMapper_Factory implements Factory<GESwitchSettingsToComponentsMapper> {
  private final Provider<GELEDIndicatorModeToLightRingIndicatorModeMapper> lightRingModeMapperProvider;

  public GESwitchSettingsToComponentsMapper_Factory(
      Provider<GELEDIndicatorModeToLightRingIndicatorModeMapper> lightRingModeMapperProvider) {
    this.lightRingModeMapperProvider = lightRingModeMapperProvider;
  }

  @Override
  public GESwitchSettingsToComponentsMapper get() {
    // Every call produces a new switch-settings mapper, whether or not the provider reuses its
    // light-ring mapper.
    return newInstance(lightRingModeMapperProvider.get());
  }

  public static GESwitchSettingsToComponentsMapper_Factory create(
      Provider<GELEDIndicatorModeToLightRingIndicatorModeMapper> lightRingModeMapperProvider) {
    return new GESwitchSettingsToComponentsMapper_Factory(lightRingModeMapperProvider);
  }

  public static GESwitchSettingsToComponentsMapper newInstance(
      GELEDIndicatorModeToLightRingIndicatorModeMapper lightRingModeMapper) {
    return new GESwitchSettingsToComponentsMapper(lightRingModeMapper);
  }
}
