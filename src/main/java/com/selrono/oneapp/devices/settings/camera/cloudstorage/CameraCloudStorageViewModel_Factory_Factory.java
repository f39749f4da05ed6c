/*
 * Builds CameraCloudStorageViewModel.Factory objects for Dagger from two use-case Providers. get
 * asks the observe provider first and the send provider second, then hands both to newInstance,
 * which invokes the constructor, so each get returns a distinct Factory.
 */
package com.selrono.oneapp.devices.settings.camera.cloudstorage;

import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase;
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CameraCloudStorageViewModel_Factory_Factory implements Factory<CameraCloudStorageViewModel.Factory> {
  // Both providers are kept unresolved until get is called, so constructing this class fetches no
  // use case.
  private final Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider;

  private final Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider;

  public CameraCloudStorageViewModel_Factory_Factory(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider) {
    this.observeDeviceUseCaseProvider = observeDeviceUseCaseProvider;
    this.sendDeviceCommandUseCaseProvider = sendDeviceCommandUseCaseProvider;
  }

  @Override
  public CameraCloudStorageViewModel.Factory get() {
    return newInstance(observeDeviceUseCaseProvider.get(), sendDeviceCommandUseCaseProvider.get());
  }

  public static CameraCloudStorageViewModel_Factory_Factory create(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider) {
    return new CameraCloudStorageViewModel_Factory_Factory(observeDeviceUseCaseProvider, sendDeviceCommandUseCaseProvider);
  }

  // Direct constructor call without providers; the observe use case must come first and the send
  // use case second to match the Factory constructor.
  public static CameraCloudStorageViewModel.Factory newInstance(ObserveDeviceUseCase oduc,
      SendDeviceCommandUseCase sdcuc) {
    return new CameraCloudStorageViewModel.Factory(oduc, sdcuc);
  }
}
