/*
 * Builds GELocationShareListToLocationUserListMapper from a
 * GELocationShareStateToLocationShareStateMapper supplied by a provider. Each get resolves the
 * provider again and constructs the mapper through newInstance.
 */
package com.selrono.oneapp.data.locations.ge;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GELocationShareListToLocationUserListMapper_Factory implements Factory<GELocationShareListToLocationUserListMapper> {
  private final Provider<GELocationShareStateToLocationShareStateMapper> locationShareStateMapperProvider;

  public GELocationShareListToLocationUserListMapper_Factory(
      Provider<GELocationShareStateToLocationShareStateMapper> locationShareStateMapperProvider) {
    this.locationShareStateMapperProvider = locationShareStateMapperProvider;
  }

  @Override
  public GELocationShareListToLocationUserListMapper get() {
    return newInstance(locationShareStateMapperProvider.get());
  }

  public static GELocationShareListToLocationUserListMapper_Factory create(
      Provider<GELocationShareStateToLocationShareStateMapper> locationShareStateMapperProvider) {
    // create allocates a new factory per call, unlike the no-dependency factories that reuse one
    // holder instance, because each factory keeps its own provider.
    return new GELocationShareListToLocationUserListMapper_Factory(locationShareStateMapperProvider);
  }

  public static GELocationShareListToLocationUserListMapper newInstance(
      GELocationShareStateToLocationShareStateMapper locationShareStateMapper) {
    return new GELocationShareListToLocationUserListMapper(locationShareStateMapper);
  }
}
