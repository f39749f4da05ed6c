/*
 * Exposes GEFanSpeedStateToComponentsMapper as a GEDeviceStatePartToComponentsMapper<?>. get()
 * fetches the mapper from the injected provider and passes it to the static provide method. That
 * method calls GEDeviceStatePartMapperBindings.INSTANCE and rejects a null result.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GEDeviceStatePartMapperBindings_ProvideGEFanSpeedStateToComponentsMapperFactory implements Factory<GEDeviceStatePartToComponentsMapper<?>> {
  /**
   * Set once in the constructor and read only by get().
   */
  private final Provider<GEFanSpeedStateToComponentsMapper> mapperProvider;

  public GEDeviceStatePartMapperBindings_ProvideGEFanSpeedStateToComponentsMapperFactory(
      Provider<GEFanSpeedStateToComponentsMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GEDeviceStatePartToComponentsMapper<?> get() {
    // The provider is asked again on every get(); whether the same mapper comes
    // back depends on how that provider is scoped.
    return provideGEFanSpeedStateToComponentsMapper(mapperProvider.get());
  }

  public static GEDeviceStatePartMapperBindings_ProvideGEFanSpeedStateToComponentsMapperFactory create(
      Provider<GEFanSpeedStateToComponentsMapper> mapperProvider) {
    // Same as the constructor; the factory stores nothing but this provider.
    return new GEDeviceStatePartMapperBindings_ProvideGEFanSpeedStateToComponentsMapperFactory(mapperProvider);
  }

  public static GEDeviceStatePartToComponentsMapper<?> provideGEFanSpeedStateToComponentsMapper(
      GEFanSpeedStateToComponentsMapper mapper) {
    // Static, so it can be used without a factory; a null from the bindings object is turned into
    // a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(GEDeviceStatePartMapperBindings.INSTANCE.provideGEFanSpeedStateToComponentsMapper(mapper));
  }
}
