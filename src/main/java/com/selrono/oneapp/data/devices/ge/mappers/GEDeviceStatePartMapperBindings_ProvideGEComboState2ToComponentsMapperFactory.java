/*
 * Binds GEComboStateToComponentsMapper to the GEDeviceStatePartToComponentsMapper<?> type through
 * the provideGEComboState2ToComponentsMapper method of GEDeviceStatePartMapperBindings.INSTANCE.
 * get() resolves the mapper from the provider and passes it through the static provide method,
 * which fails on null.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GEDeviceStatePartMapperBindings_ProvideGEComboState2ToComponentsMapperFactory implements Factory<GEDeviceStatePartToComponentsMapper<?>> {
  /**
   * Typed as GEComboStateToComponentsMapper, which is the mapper the ComboState2 provide method
   * accepts.
   */
  private final Provider<GEComboStateToComponentsMapper> mapperProvider;

  public GEDeviceStatePartMapperBindings_ProvideGEComboState2ToComponentsMapperFactory(
      Provider<GEComboStateToComponentsMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GEDeviceStatePartToComponentsMapper<?> get() {
    // The provider is asked again on every get(); whether the same mapper comes
    // back depends on how that provider is scoped.
    return provideGEComboState2ToComponentsMapper(mapperProvider.get());
  }

  public static GEDeviceStatePartMapperBindings_ProvideGEComboState2ToComponentsMapperFactory create(
      Provider<GEComboStateToComponentsMapper> mapperProvider) {
    // Equivalent to calling the constructor; it keeps only the provider.
    return new GEDeviceStatePartMapperBindings_ProvideGEComboState2ToComponentsMapperFactory(mapperProvider);
  }

  public static GEDeviceStatePartToComponentsMapper<?> provideGEComboState2ToComponentsMapper(
      GEComboStateToComponentsMapper mapper) {
    // checkNotNullFromProvides throws a NullPointerException if the bindings object returns null,
    // so get() never yields null.
    return Preconditions.checkNotNullFromProvides(GEDeviceStatePartMapperBindings.INSTANCE.provideGEComboState2ToComponentsMapper(mapper));
  }
}
