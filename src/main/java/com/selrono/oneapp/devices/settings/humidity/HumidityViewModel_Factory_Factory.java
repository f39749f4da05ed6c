/*
 * Produces HumidityViewModel.Factory objects from an ObserveDeviceUseCase provider and a
 * SendDeviceCommandUseCase provider. get() resolves both providers on every call and hands the
 * results to newInstance, which calls the Factory constructor. newInstance can also be called
 * directly when the use cases are already at hand.
 */
package com.selrono.oneapp.devices.settings.humidity;

import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase;
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HumidityViewModel_Factory_Factory implements Factory<HumidityViewModel.Factory> {
  private final Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider;

  private final Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider;

  public HumidityViewModel_Factory_Factory(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider) {
    this.observeDeviceUseCaseProvider = observeDeviceUseCaseProvider;
    this.sendDeviceCommandUseCaseProvider = sendDeviceCommandUseCaseProvider;
  }

  @Override
  public HumidityViewModel.Factory get() {
    // Both providers are read on each call, so each returned Factory gets whatever instances the
    // providers hand out at that moment.
    return newInstance(observeDeviceUseCaseProvider.get(), sendDeviceCommandUseCaseProvider.get());
  }

  public static HumidityViewModel_Factory_Factory create(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider) {
    return new HumidityViewModel_Factory_Factory(observeDeviceUseCaseProvider, sendDeviceCommandUseCaseProvider);
  }

  /**
   * Performs no checks and simply forwards the two use cases, in the order observe then send.
   */
  public static HumidityViewModel.Factory newInstance(ObserveDeviceUseCase observeDeviceUseCase,
      SendDeviceCommandUseCase sendDeviceCommandUseCase) {
    return new HumidityViewModel.Factory(observeDeviceUseCase, sendDeviceCommandUseCase);
  }
}
