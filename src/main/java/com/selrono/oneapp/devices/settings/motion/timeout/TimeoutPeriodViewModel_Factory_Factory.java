/*
 * Creates TimeoutPeriodViewModel.Factory objects for Dagger from two use case providers, one for
 * observing a device and one for sending device commands. get() resolves both and passes them to
 * newInstance, which calls the Factory constructor. It mirrors the schedule factory but has no
 * validation use case.
 */
package com.selrono.oneapp.devices.settings.motion.timeout;

import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase;
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeoutPeriodViewModel_Factory_Factory implements Factory<TimeoutPeriodViewModel.Factory> {
  private final Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider;

  private final Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider;

  public TimeoutPeriodViewModel_Factory_Factory(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider) {
    this.observeDeviceUseCaseProvider = observeDeviceUseCaseProvider;
    this.sendDeviceCommandUseCaseProvider = sendDeviceCommandUseCaseProvider;
  }

  @Override
  public TimeoutPeriodViewModel.Factory get() {
    // Both providers are queried on every call, device observation first, so whether results share
    // use cases depends on the provider bindings.
    return newInstance(observeDeviceUseCaseProvider.get(), sendDeviceCommandUseCaseProvider.get());
  }

  public static TimeoutPeriodViewModel_Factory_Factory create(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider) {
    return new TimeoutPeriodViewModel_Factory_Factory(observeDeviceUseCaseProvider, sendDeviceCommandUseCaseProvider);
  }

  /**
   * Direct construction path for callers that already hold both use cases.
   */
  public static TimeoutPeriodViewModel.Factory newInstance(
      ObserveDeviceUseCase observeDeviceUseCase,
      SendDeviceCommandUseCase sendDeviceCommandUseCase) {
    return new TimeoutPeriodViewModel.Factory(observeDeviceUseCase, sendDeviceCommandUseCase);
  }
}
