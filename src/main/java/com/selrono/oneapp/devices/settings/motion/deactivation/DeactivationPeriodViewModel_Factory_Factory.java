/*
 * Produces DeactivationPeriodViewModel.Factory objects from an ObserveDeviceUseCase and a
 * SendDeviceCommandUseCase supplied by two Providers. get() asks both providers on every call and
 * forwards the results to newInstance, which is the only place the Factory constructor is called
 * here. create() wraps the providers without fetching from them.
 */
package com.selrono.oneapp.devices.settings.motion.deactivation;

import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase;
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeactivationPeriodViewModel_Factory_Factory implements Factory<DeactivationPeriodViewModel.Factory> {
  private final Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider;

  private final Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider;

  public DeactivationPeriodViewModel_Factory_Factory(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider) {
    this.observeDeviceUseCaseProvider = observeDeviceUseCaseProvider;
    this.sendDeviceCommandUseCaseProvider = sendDeviceCommandUseCaseProvider;
  }

  @Override
  public DeactivationPeriodViewModel.Factory get() {
    // A new Factory is built on every call, with the observe use case passed first and the
    // send-command use case second, matching the constructor's parameter order.
    return newInstance(observeDeviceUseCaseProvider.get(), sendDeviceCommandUseCaseProvider.get());
  }

  public static DeactivationPeriodViewModel_Factory_Factory create(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider) {
    return new DeactivationPeriodViewModel_Factory_Factory(observeDeviceUseCaseProvider, sendDeviceCommandUseCaseProvider);
  }

  /**
   * Static and public so callers holding ready-made use cases can build a Factory without going
   * through any Provider.
   */
  public static DeactivationPeriodViewModel.Factory newInstance(
      ObserveDeviceUseCase observeDeviceUseCase, SendDeviceCommandUseCase sendDeviceCommandUseCase) {
    return new DeactivationPeriodViewModel.Factory(observeDeviceUseCase, sendDeviceCommandUseCase);
  }
}
