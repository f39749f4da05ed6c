/*
 * Builds TrueImageCaptureStateHelper.Factory objects from a SendDeviceCommandUseCase provider and
 * an ObserveDevicesUseCase provider. The providers are stored at construction and resolved only
 * when get() runs, which passes their values to newInstance.
 */
package com.selrono.oneapp.trueimage.capture;

import com.selrono.oneapp.domain.devices.ObserveDevicesUseCase;
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrueImageCaptureStateHelper_Factory_Factory implements Factory<TrueImageCaptureStateHelper.Factory> {
  private final Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider;

  private final Provider<ObserveDevicesUseCase> observeDevicesUseCaseProvider;

  public TrueImageCaptureStateHelper_Factory_Factory(
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider,
      Provider<ObserveDevicesUseCase> observeDevicesUseCaseProvider) {
    this.sendDeviceCommandUseCaseProvider = sendDeviceCommandUseCaseProvider;
    this.observeDevicesUseCaseProvider = observeDevicesUseCaseProvider;
  }

  /**
   * Returns a new Factory on every call because newInstance always uses new, so two calls never
   * yield the same object.
   */
  @Override
  public TrueImageCaptureStateHelper.Factory get() {
    return newInstance(sendDeviceCommandUseCaseProvider.get(), observeDevicesUseCaseProvider.get());
  }

  public static TrueImageCaptureStateHelper_Factory_Factory create(
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider,
      Provider<ObserveDevicesUseCase> observeDevicesUseCaseProvider) {
    return new TrueImageCaptureStateHelper_Factory_Factory(sendDeviceCommandUseCaseProvider, observeDevicesUseCaseProvider);
  }

  /**
   * Takes use cases that are already resolved, so it can build the Factory without any provider.
   * The argument order matches the Factory constructor: the send-command use case first, then the
   * observe-devices one.
   */
  public static TrueImageCaptureStateHelper.Factory newInstance(
      SendDeviceCommandUseCase sendDeviceCommandUseCase,
      ObserveDevicesUseCase observeDevicesUseCase) {
    return new TrueImageCaptureStateHelper.Factory(sendDeviceCommandUseCase, observeDevicesUseCase);
  }
}
