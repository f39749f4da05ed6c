/*
 * Builds ApplyToViewModel.Factory objects from two use-case providers. get() resolves both
 * providers and passes the results to newInstance, which calls the Factory constructor; create
 * only wraps the providers. Each get() call resolves the providers again and returns a separate
 * Factory object.
 */
package com.selrono.oneapp.control.lighting.applyto;

import com.selrono.oneapp.domain.devices.ObserveDevicesUseCase;
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ApplyToViewModel_Factory_Factory implements Factory<ApplyToViewModel.Factory> {
  private final Provider<ObserveDevicesUseCase> observeDevicesUseCaseProvider;

  private final Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider;

  public ApplyToViewModel_Factory_Factory(
      Provider<ObserveDevicesUseCase> observeDevicesUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider) {
    this.observeDevicesUseCaseProvider = observeDevicesUseCaseProvider;
    this.sendDeviceCommandUseCaseProvider = sendDeviceCommandUseCaseProvider;
  }

  // The observe use case is resolved before the send use case, matching the constructor's
  // parameter order.
  @Override
  public ApplyToViewModel.Factory get() {
    return newInstance(observeDevicesUseCaseProvider.get(), sendDeviceCommandUseCaseProvider.get());
  }

  public static ApplyToViewModel_Factory_Factory create(
      Provider<ObserveDevicesUseCase> observeDevicesUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider) {
    return new ApplyToViewModel_Factory_Factory(observeDevicesUseCaseProvider, sendDeviceCommandUseCaseProvider);
  }

  // Static, so a caller that already holds both use cases can build a Factory without going
  // through providers.
  public static ApplyToViewModel.Factory newInstance(ObserveDevicesUseCase observeDevicesUseCase,
      SendDeviceCommandUseCase sendDeviceCommandUseCase) {
    return new ApplyToViewModel.Factory(observeDevicesUseCase, sendDeviceCommandUseCase);
  }
}
