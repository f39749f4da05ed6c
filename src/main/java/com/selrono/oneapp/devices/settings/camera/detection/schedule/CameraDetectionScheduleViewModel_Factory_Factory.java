/*
 * Creates CameraDetectionScheduleViewModel.Factory objects from providers of the device observing
 * and command sending use cases. Unlike the settings screen's factory it takes no mapper, only
 * these two dependencies.
 */
package com.selrono.oneapp.devices.settings.camera.detection.schedule;

import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase;
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraDetectionScheduleViewModel_Factory_Factory implements Factory<CameraDetectionScheduleViewModel.Factory> {
  private final Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider;

  private final Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider;

  public CameraDetectionScheduleViewModel_Factory_Factory(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider) {
    this.observeDeviceUseCaseProvider = observeDeviceUseCaseProvider;
    this.sendDeviceCommandUseCaseProvider = sendDeviceCommandUseCaseProvider;
  }

  /**
   * Calls both providers afresh each time, so every call yields a new Factory built by
   * newInstance.
   */
  @Override
  public CameraDetectionScheduleViewModel.Factory get() {
    return newInstance(observeDeviceUseCaseProvider.get(), sendDeviceCommandUseCaseProvider.get());
  }

  /**
   * Wraps the two providers in a new factory; no instance is cached here.
   */
  public static CameraDetectionScheduleViewModel_Factory_Factory create(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider) {
    return new CameraDetectionScheduleViewModel_Factory_Factory(observeDeviceUseCaseProvider, sendDeviceCommandUseCaseProvider);
  }

  /**
   * Builds a Factory straight from two use cases, observe first and send second, matching the
   * constructor's order.
   */
  public static CameraDetectionScheduleViewModel.Factory newInstance(
      ObserveDeviceUseCase observeDeviceUseCase,
      SendDeviceCommandUseCase sendDeviceCommandUseCase) {
    return new CameraDetectionScheduleViewModel.Factory(observeDeviceUseCase, sendDeviceCommandUseCase);
  }
}
