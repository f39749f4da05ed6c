/*
 * Supplies CameraDetectionScheduleEditViewModel.Factory objects by reading a send-command use case
 * and an observe-device use case from two providers and handing them to the Factory constructor.
 * get() routes through newInstance, so the provider path and a direct newInstance call build the
 * Factory the same way.
 */
package com.selrono.oneapp.devices.settings.camera.detection.schedule.edit;

import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase;
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CameraDetectionScheduleEditViewModel_Factory_Factory implements Factory<CameraDetectionScheduleEditViewModel.Factory> {
  private final Provider<SendDeviceCommandUseCase> sendCommandUseCaseProvider;

  private final Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider;

  public CameraDetectionScheduleEditViewModel_Factory_Factory(
      Provider<SendDeviceCommandUseCase> sendCommandUseCaseProvider,
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider) {
    this.sendCommandUseCaseProvider = sendCommandUseCaseProvider;
    this.observeDeviceUseCaseProvider = observeDeviceUseCaseProvider;
  }

  @Override
  public CameraDetectionScheduleEditViewModel.Factory get() {
    return newInstance(sendCommandUseCaseProvider.get(), observeDeviceUseCaseProvider.get());
  }

  public static CameraDetectionScheduleEditViewModel_Factory_Factory create(
      Provider<SendDeviceCommandUseCase> sendCommandUseCaseProvider,
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider) {
    return new CameraDetectionScheduleEditViewModel_Factory_Factory(sendCommandUseCaseProvider, observeDeviceUseCaseProvider);
  }

  // The argument order follows the Factory constructor: send-command use case first, then
  // observe-device use case.
  public static CameraDetectionScheduleEditViewModel.Factory newInstance(
      SendDeviceCommandUseCase sendCommandUseCase, ObserveDeviceUseCase observeDeviceUseCase) {
    return new CameraDetectionScheduleEditViewModel.Factory(sendCommandUseCase, observeDeviceUseCase);
  }
}
