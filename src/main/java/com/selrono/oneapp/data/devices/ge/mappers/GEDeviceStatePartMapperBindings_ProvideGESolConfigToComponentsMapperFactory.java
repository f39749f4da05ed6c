/*
 * Exposes GESolConfigToComponentsMapper as the wildcard GEDeviceStatePartToComponentsMapper<?>
 * type. get() takes the mapper from the provider and passes it through the static provide method.
 * That method delegates to GEDeviceStatePartMapperBindings.INSTANCE and fails on a null result.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GEDeviceStatePartMapperBindings_ProvideGESolConfigToComponentsMapperFactory implements Factory<GEDeviceStatePartToComponentsMapper<?>> {
  /**
   * The factory's only state; get() reads it on each call.
   */
  private final Provider<GESolConfigToComponentsMapper> mapperProvider;

  public GEDeviceStatePartMapperBindings_ProvideGESolConfigToComponentsMapperFactory(
      Provider<GESolConfigToComponentsMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GEDeviceStatePartToComponentsMapper<?> get() {
    // The provider is asked again on every get(); whether the same mapper comes
    // back depends on how that provider is scoped.
    return provideGESolConfigToComponentsMapper(mapperProvider.get());
  }

  public static GEDeviceStatePartMapperBindings_ProvideGESolConfigToComponentsMapperFactory create(
      Provider<GESolConfigToComponentsMapper> mapperProvider) {
    // Same as the public constructor; it stores just this provider.
    return new GEDeviceStatePartMapperBindings_ProvideGESolConfigToComponentsMapperFactory(mapperProvider);
  }

  public static GEDeviceStatePartToComponentsMapper<?> provideGESolConfigToComponentsMapper(
      GESolConfigToComponentsMapper mapper) {
    // checkNotNullFromProvides throws a NullPointerException if the bindings object returns null.
    return Preconditions.checkNotNullFromProvides(GEDeviceStatePartMapperBindings.INSTANCE.provideGESolConfigToComponentsMapper(mapper));
  }
}
