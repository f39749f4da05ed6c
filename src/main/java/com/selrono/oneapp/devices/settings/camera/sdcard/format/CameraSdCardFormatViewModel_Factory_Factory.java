/*
 * Builds CameraSdCardFormatViewModel.Factory objects from an observe-device use case and a
 * send-device-command use case. Both are taken from providers held since construction. get() reads
 * the providers and delegates to newInstance, which is the only place that calls the Factory
 * constructor.
 */
package com.selrono.oneapp.devices.settings.camera.sdcard.format;

import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase;
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CameraSdCardFormatViewModel_Factory_Factory implements Factory<CameraSdCardFormatViewModel.Factory> {
  private final Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider;

  private final Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider;

  public CameraSdCardFormatViewModel_Factory_Factory(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider) {
    this.observeDeviceUseCaseProvider = observeDeviceUseCaseProvider;
    this.sendDeviceCommandUseCaseProvider = sendDeviceCommandUseCaseProvider;
  }

  @Override
  public CameraSdCardFormatViewModel.Factory get() {
    // A new Factory is returned on each call. Whether the use cases inside are shared depends on
    // the providers' bindings.
    return newInstance(observeDeviceUseCaseProvider.get(), sendDeviceCommandUseCaseProvider.get());
  }

  public static CameraSdCardFormatViewModel_Factory_Factory create(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider) {
    return new CameraSdCardFormatViewModel_Factory_Factory(observeDeviceUseCaseProvider, sendDeviceCommandUseCaseProvider);
  }

  // The parameter order, observe first and send second, mirrors the Factory constructor.
  public static CameraSdCardFormatViewModel.Factory newInstance(
      ObserveDeviceUseCase observeDeviceUseCase,
      SendDeviceCommandUseCase sendDeviceCommandUseCase) {
    return new CameraSdCardFormatViewModel.Factory(observeDeviceUseCase, sendDeviceCommandUseCase);
  }
}
