/*
 * Builds GELocationShareListToLocationShareListMapper, whose only dependency is a
 * GELocationShareStateToLocationShareStateMapper obtained from the stored provider. Each get asks
 * the provider again and passes the result to newInstance.
 */
package com.selrono.oneapp.data.locations.ge;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GELocationShareListToLocationShareListMapper_Factory implements Factory<GELocationShareListToLocationShareListMapper> {
  private final Provider<GELocationShareStateToLocationShareStateMapper> locationShareStateMapperProvider;

  public GELocationShareListToLocationShareListMapper_Factory(
      Provider<GELocationShareStateToLocationShareStateMapper> locationShareStateMapperProvider) {
    this.locationShareStateMapperProvider = locationShareStateMapperProvider;
  }

  @Override
  public GELocationShareListToLocationShareListMapper get() {
    return newInstance(locationShareStateMapperProvider.get());
  }

  public static GELocationShareListToLocationShareListMapper_Factory create(
      Provider<GELocationShareStateToLocationShareStateMapper> locationShareStateMapperProvider) {
    return new GELocationShareListToLocationShareListMapper_Factory(locationShareStateMapperProvider);
  }

  /**
   * Takes the same state-mapper type as the user-list mapper factory. Whether both mappers receive
   * one shared instance is decided by the provider, not by this factory.
   */
  public static GELocationShareListToLocationShareListMapper newInstance(
      GELocationShareStateToLocationShareStateMapper locationShareStateMapper) {
    return new GELocationShareListToLocationShareListMapper(locationShareStateMapper);
  }
}
