/*
 * Produces CameraSdCardViewModel.Factory objects from an observe-device provider and a
 * send-command provider. get() reads both providers and passes the values to newInstance, which
 * calls the Factory constructor, so both paths build the Factory identically.
 */
package com.selrono.oneapp.devices.settings.camera.sdcard;

import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase;
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CameraSdCardViewModel_Factory_Factory implements Factory<CameraSdCardViewModel.Factory> {
  private final Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider;

  private final Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider;

  public CameraSdCardViewModel_Factory_Factory(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider) {
    this.observeDeviceUseCaseProvider = observeDeviceUseCaseProvider;
    this.sendDeviceCommandUseCaseProvider = sendDeviceCommandUseCaseProvider;
  }

  @Override
  public CameraSdCardViewModel.Factory get() {
    // Each call reads both providers again and returns a new Factory. Reuse of the use cases
    // depends on their bindings.
    return newInstance(observeDeviceUseCaseProvider.get(), sendDeviceCommandUseCaseProvider.get());
  }

  public static CameraSdCardViewModel_Factory_Factory create(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider) {
    return new CameraSdCardViewModel_Factory_Factory(observeDeviceUseCaseProvider, sendDeviceCommandUseCaseProvider);
  }

  // Here the observe-device use case comes first and the send-command use case second, matching
  // this Factory's constructor. This is the reverse of the detection-schedule Factory.
  public static CameraSdCardViewModel.Factory newInstance(
      ObserveDeviceUseCase observeDeviceUseCase,
      SendDeviceCommandUseCase sendDeviceCommandUseCase) {
    return new CameraSdCardViewModel.Factory(observeDeviceUseCase, sendDeviceCommandUseCase);
  }
}
