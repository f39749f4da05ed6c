/*
 * Builds AmbientLightLevelViewModel.Factory objects for Dagger from two device use cases. The
 * constructor or create only keeps the providers. Each get call resolves both use cases and passes
 * them to newInstance, which constructs the factory. newInstance can also be called directly with
 * use cases already in hand.
 */
package com.selrono.oneapp.devices.settings.sensor.ambientlight;

import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase;
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmbientLightLevelViewModel_Factory_Factory implements Factory<AmbientLightLevelViewModel.Factory> {
  private final Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider;

  private final Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider;

  public AmbientLightLevelViewModel_Factory_Factory(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider) {
    this.observeDeviceUseCaseProvider = observeDeviceUseCaseProvider;
    this.sendDeviceCommandUseCaseProvider = sendDeviceCommandUseCaseProvider;
  }

  /**
   * No result is cached, so each call asks both providers again and returns a new Factory. Use
   * cases are resolved in order: observe first, then send.
   */
  @Override
  public AmbientLightLevelViewModel.Factory get() {
    return newInstance(observeDeviceUseCaseProvider.get(), sendDeviceCommandUseCaseProvider.get());
  }

  /**
   * Same as calling the constructor; it exists so callers can go through a static method.
   */
  public static AmbientLightLevelViewModel_Factory_Factory create(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider) {
    return new AmbientLightLevelViewModel_Factory_Factory(observeDeviceUseCaseProvider, sendDeviceCommandUseCaseProvider);
  }

  /**
   * Direct construction path that bypasses the providers, useful when the caller already has both
   * use cases.
   */
  public static AmbientLightLevelViewModel.Factory newInstance(
      ObserveDeviceUseCase observeDeviceUseCase, SendDeviceCommandUseCase sendDeviceCommandUseCase) {
    return new AmbientLightLevelViewModel.Factory(observeDeviceUseCase, sendDeviceCommandUseCase);
  }
}
