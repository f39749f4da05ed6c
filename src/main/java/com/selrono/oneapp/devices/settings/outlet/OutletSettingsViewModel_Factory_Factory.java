/*
 * Builds OutletSettingsViewModel.Factory objects for Dagger from an ObserveDeviceUseCase and an
 * OutletSettingsMapper supplied by providers. get resolves both providers and delegates to
 * newInstance, the one place here where the Factory constructor is called. A change to that
 * constructor's parameters therefore needs matching changes to the fields, create, get and
 * newInstance together.
 */
package com.selrono.oneapp.devices.settings.outlet;

import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OutletSettingsViewModel_Factory_Factory implements Factory<OutletSettingsViewModel.Factory> {
  private final Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider;

  private final Provider<OutletSettingsMapper> mapperProvider;

  public OutletSettingsViewModel_Factory_Factory(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<OutletSettingsMapper> mapperProvider) {
    this.observeDeviceUseCaseProvider = observeDeviceUseCaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public OutletSettingsViewModel.Factory get() {
    // Nothing is cached here, so each get call resolves both providers again and returns a new
    // Factory.
    return newInstance(observeDeviceUseCaseProvider.get(), mapperProvider.get());
  }

  public static OutletSettingsViewModel_Factory_Factory create(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<OutletSettingsMapper> mapperProvider) {
    return new OutletSettingsViewModel_Factory_Factory(observeDeviceUseCaseProvider, mapperProvider);
  }

  public static OutletSettingsViewModel.Factory newInstance(
      ObserveDeviceUseCase observeDeviceUseCase, OutletSettingsMapper mapper) {
    return new OutletSettingsViewModel.Factory(observeDeviceUseCase, mapper);
  }
}
