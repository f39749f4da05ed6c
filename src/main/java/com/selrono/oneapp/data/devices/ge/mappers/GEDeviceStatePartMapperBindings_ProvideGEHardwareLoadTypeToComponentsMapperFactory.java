/*
 * Exposes GEHardwareLoadTypeToComponentsMapper under the wildcard
 * GEDeviceStatePartToComponentsMapper<?> type. get() resolves the mapper from the stored provider,
 * then the static provide method delegates to GEDeviceStatePartMapperBindings.INSTANCE and checks
 * the result for null.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GEDeviceStatePartMapperBindings_ProvideGEHardwareLoadTypeToComponentsMapperFactory implements Factory<GEDeviceStatePartToComponentsMapper<?>> {
  /**
   * Sole dependency of the factory; it is consulted once per get() call.
   */
  private final Provider<GEHardwareLoadTypeToComponentsMapper> mapperProvider;

  public GEDeviceStatePartMapperBindings_ProvideGEHardwareLoadTypeToComponentsMapperFactory(
      Provider<GEHardwareLoadTypeToComponentsMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GEDeviceStatePartToComponentsMapper<?> get() {
    // The provider is asked again on every get(); whether the same mapper comes
    // back depends on how that provider is scoped.
    return provideGEHardwareLoadTypeToComponentsMapper(mapperProvider.get());
  }

  public static GEDeviceStatePartMapperBindings_ProvideGEHardwareLoadTypeToComponentsMapperFactory create(
      Provider<GEHardwareLoadTypeToComponentsMapper> mapperProvider) {
    // Does the same as the public constructor; the provider is kept unchanged.
    return new GEDeviceStatePartMapperBindings_ProvideGEHardwareLoadTypeToComponentsMapperFactory(mapperProvider);
  }

  public static GEDeviceStatePartToComponentsMapper<?> provideGEHardwareLoadTypeToComponentsMapper(
      GEHardwareLoadTypeToComponentsMapper mapper) {
    // Callers never see a null mapper, because checkNotNullFromProvides throws a
    // NullPointerException when the bindings object returns null.
    return Preconditions.checkNotNullFromProvides(GEDeviceStatePartMapperBindings.INSTANCE.provideGEHardwareLoadTypeToComponentsMapper(mapper));
  }
}
