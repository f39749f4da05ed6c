/*
 * Builds CameraMotionZoneViewModel.Factory objects by taking an ObserveDeviceUseCase and a
 * SendDeviceCommandUseCase from their providers and passing both to the Factory constructor. get()
 * resolves both providers on every call and delegates to newInstance. A component that already
 * holds the two use cases can call newInstance directly and skip the providers.
 */
package com.selrono.oneapp.devices.settings.camera.zone;

import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase;
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraMotionZoneViewModel_Factory_Factory implements Factory<CameraMotionZoneViewModel.Factory> {
  private final Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider;

  private final Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider;

  public CameraMotionZoneViewModel_Factory_Factory(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider) {
    this.observeDeviceUseCaseProvider = observeDeviceUseCaseProvider;
    this.sendDeviceCommandUseCaseProvider = sendDeviceCommandUseCaseProvider;
  }

  @Override
  public CameraMotionZoneViewModel.Factory get() {
    // The observe use case is fetched before the send use case, matching the order of the
    // constructor's arguments.
    return newInstance(observeDeviceUseCaseProvider.get(), sendDeviceCommandUseCaseProvider.get());
  }

  public static CameraMotionZoneViewModel_Factory_Factory create(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider) {
    return new CameraMotionZoneViewModel_Factory_Factory(observeDeviceUseCaseProvider, sendDeviceCommandUseCaseProvider);
  }

  /**
   * The arguments are passed through unchanged, with no null checks, so a null use case reaches
   * the Factory constructor as is.
   */
  public static CameraMotionZoneViewModel.Factory newInstance(ObserveDeviceUseCase observeDeviceUseCase,
      SendDeviceCommandUseCase sendDeviceCommandUseCase) {
    return new CameraMotionZoneViewModel.Factory(observeDeviceUseCase, sendDeviceCommandUseCase);
  }
}
