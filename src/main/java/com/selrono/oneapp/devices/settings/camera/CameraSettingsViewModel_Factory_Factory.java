/*
 * Builds CameraSettingsViewModel.Factory objects for Dagger from five Providers: two device use
 * cases, the settings mapper, and two preferred-video-quality use cases. Nothing is resolved at
 * construction; get resolves all five in field order and passes them to newInstance, which calls
 * the Factory constructor, so every get returns a new Factory. create and the public constructor
 * both build the same object from the same five providers.
 */
package com.selrono.oneapp.devices.settings.camera;

import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase;
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase;
import com.selrono.oneapp.domain.devices.camera.ObservePreferredVideoQualityUseCase;
import com.selrono.oneapp.domain.devices.camera.UpdatePreferredVideoQualityUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CameraSettingsViewModel_Factory_Factory implements Factory<CameraSettingsViewModel.Factory> {
  private final Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider;

  private final Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider;

  // Resolved anew on each get, so whether successive view-model factories share one mapper depends
  // on this provider.
  private final Provider<CameraSettingsMapper> cameraSettingsMapperProvider;

  // The observe and update video-quality providers are passed to the constructor as its fourth and
  // fifth arguments.
  private final Provider<ObservePreferredVideoQualityUseCase> observePreferredVideoQualityUseCaseProvider;

  private final Provider<UpdatePreferredVideoQualityUseCase> updatePreferredVideoQualityUseCaseProvider;

  public CameraSettingsViewModel_Factory_Factory(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider,
      Provider<CameraSettingsMapper> cameraSettingsMapperProvider,
      Provider<ObservePreferredVideoQualityUseCase> observePreferredVideoQualityUseCaseProvider,
      Provider<UpdatePreferredVideoQualityUseCase> updatePreferredVideoQualityUseCaseProvider) {
    this.observeDeviceUseCaseProvider = observeDeviceUseCaseProvider;
    this.sendDeviceCommandUseCaseProvider = sendDeviceCommandUseCaseProvider;
    this.cameraSettingsMapperProvider = cameraSettingsMapperProvider;
    this.observePreferredVideoQualityUseCaseProvider = observePreferredVideoQualityUseCaseProvider;
    this.updatePreferredVideoQualityUseCaseProvider = updatePreferredVideoQualityUseCaseProvider;
  }

  @Override
  public CameraSettingsViewModel.Factory get() {
    // Arguments are evaluated left to right, so a failure in an earlier provider stops the later
    // ones from being resolved and no Factory is built.
    return newInstance(observeDeviceUseCaseProvider.get(), sendDeviceCommandUseCaseProvider.get(), cameraSettingsMapperProvider.get(), observePreferredVideoQualityUseCaseProvider.get(), updatePreferredVideoQualityUseCaseProvider.get());
  }

  public static CameraSettingsViewModel_Factory_Factory create(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider,
      Provider<CameraSettingsMapper> cameraSettingsMapperProvider,
      Provider<ObservePreferredVideoQualityUseCase> observePreferredVideoQualityUseCaseProvider,
      Provider<UpdatePreferredVideoQualityUseCase> updatePreferredVideoQualityUseCaseProvider) {
    return new CameraSettingsViewModel_Factory_Factory(observeDeviceUseCaseProvider, sendDeviceCommandUseCaseProvider, cameraSettingsMapperProvider, observePreferredVideoQualityUseCaseProvider, updatePreferredVideoQualityUseCaseProvider);
  }

  // Plain constructor call with no dependency lookup, usable directly when all five values are
  // already at hand; argument order must match the Factory constructor.
  public static CameraSettingsViewModel.Factory newInstance(ObserveDeviceUseCase oduc,
      SendDeviceCommandUseCase sdcuc, CameraSettingsMapper mapper,
      ObservePreferredVideoQualityUseCase opvquc,
      UpdatePreferredVideoQualityUseCase upvquc) {
    return new CameraSettingsViewModel.Factory(oduc, sdcuc, mapper, opvquc, upvquc);
  }
}
