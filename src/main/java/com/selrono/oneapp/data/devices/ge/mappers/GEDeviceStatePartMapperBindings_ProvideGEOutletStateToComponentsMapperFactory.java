/*
 * Supplies GEOutletStateToComponentsMapper as a GEDeviceStatePartToComponentsMapper<?>. get()
 * pulls the mapper from its provider and routes it through the static provide method. That method
 * calls GEDeviceStatePartMapperBindings.INSTANCE and refuses a null result.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GEDeviceStatePartMapperBindings_ProvideGEOutletStateToComponentsMapperFactory implements Factory<GEDeviceStatePartToComponentsMapper<?>> {
  /**
   * Fixed at construction; each get() asks it for a mapper.
   */
  private final Provider<GEOutletStateToComponentsMapper> mapperProvider;

  public GEDeviceStatePartMapperBindings_ProvideGEOutletStateToComponentsMapperFactory(
      Provider<GEOutletStateToComponentsMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GEDeviceStatePartToComponentsMapper<?> get() {
    // The provider is asked again on every get(); whether the same mapper comes
    // back depends on how that provider is scoped.
    return provideGEOutletStateToComponentsMapper(mapperProvider.get());
  }

  public static GEDeviceStatePartMapperBindings_ProvideGEOutletStateToComponentsMapperFactory create(
      Provider<GEOutletStateToComponentsMapper> mapperProvider) {
    // Equivalent to the constructor; only the provider is kept.
    return new GEDeviceStatePartMapperBindings_ProvideGEOutletStateToComponentsMapperFactory(mapperProvider);
  }

  public static GEDeviceStatePartToComponentsMapper<?> provideGEOutletStateToComponentsMapper(
      GEOutletStateToComponentsMapper mapper) {
    // Static, so an existing mapper can be bound without a factory; a null from the bindings
    // object throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(GEDeviceStatePartMapperBindings.INSTANCE.provideGEOutletStateToComponentsMapper(mapper));
  }
}
