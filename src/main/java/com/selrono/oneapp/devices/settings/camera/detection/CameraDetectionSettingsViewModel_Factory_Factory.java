/*
 * Builds CameraDetectionSettingsViewModel.Factory objects from three providers: the device
 * observing use case, the command sending use case and the settings mapper. get pulls one value
 * from each provider and passes them to newInstance, which calls the Factory constructor; create
 * is a static shortcut for the constructor.
 */
package com.selrono.oneapp.devices.settings.camera.detection;

import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase;
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraDetectionSettingsViewModel_Factory_Factory implements Factory<CameraDetectionSettingsViewModel.Factory> {
  private final Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider;

  private final Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider;

  private final Provider<CameraDetectionSettingsMapper> cameraDetectionSettingsMapperProvider;

  public CameraDetectionSettingsViewModel_Factory_Factory(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider,
      Provider<CameraDetectionSettingsMapper> cameraDetectionSettingsMapperProvider) {
    this.observeDeviceUseCaseProvider = observeDeviceUseCaseProvider;
    this.sendDeviceCommandUseCaseProvider = sendDeviceCommandUseCaseProvider;
    this.cameraDetectionSettingsMapperProvider = cameraDetectionSettingsMapperProvider;
  }

  /**
   * Resolves the providers in constructor argument order on every call, so each call returns a
   * separate Factory; if one provider throws, no Factory is built.
   */
  @Override
  public CameraDetectionSettingsViewModel.Factory get() {
    return newInstance(observeDeviceUseCaseProvider.get(), sendDeviceCommandUseCaseProvider.get(), cameraDetectionSettingsMapperProvider.get());
  }

  public static CameraDetectionSettingsViewModel_Factory_Factory create(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider,
      Provider<CameraDetectionSettingsMapper> cameraDetectionSettingsMapperProvider) {
    return new CameraDetectionSettingsViewModel_Factory_Factory(observeDeviceUseCaseProvider, sendDeviceCommandUseCaseProvider, cameraDetectionSettingsMapperProvider);
  }

  /**
   * Lets callers who already hold the three dependencies build a Factory without providers; the
   * arguments go to the constructor in the same order.
   */
  public static CameraDetectionSettingsViewModel.Factory newInstance(
      ObserveDeviceUseCase observeDeviceUseCase, SendDeviceCommandUseCase sendDeviceCommandUseCase,
      CameraDetectionSettingsMapper cameraDetectionSettingsMapper) {
    return new CameraDetectionSettingsViewModel.Factory(observeDeviceUseCase, sendDeviceCommandUseCase, cameraDetectionSettingsMapper);
  }
}
