/*
 * Produces SendDeviceCommandUseCase objects from five providers: device repository, settings
 * repository, image repository, error interceptor and dispatchers. The providers are held from
 * construction and resolved together in get, which forwards their values to newInstance and so to
 * the use case constructor. Of the device factories here, only this one also receives the image
 * repository.
 */
package com.selrono.oneapp.domain.devices;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.devices.model.DeviceRepository;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.images.ImageRepository;
import com.selrono.oneapp.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendDeviceCommandUseCase_Factory implements Factory<SendDeviceCommandUseCase> {
  private final Provider<DeviceRepository> repositoryProvider;

  private final Provider<SettingsRepository> settingsProvider;

  /**
   * Provider for the image repository, always passed third, between settings and the error
   * interceptor, in the constructor, create and newInstance.
   */
  private final Provider<ImageRepository> imagesProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public SendDeviceCommandUseCase_Factory(Provider<DeviceRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider, Provider<ImageRepository> imagesProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.imagesProvider = imagesProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SendDeviceCommandUseCase get() {
    // Resolves all five providers left to right and builds a new use case each time. If any
    // provider throws, construction stops before the use case exists.
    return newInstance(repositoryProvider.get(), settingsProvider.get(), imagesProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static SendDeviceCommandUseCase_Factory create(
      Provider<DeviceRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider, Provider<ImageRepository> imagesProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new SendDeviceCommandUseCase_Factory(repositoryProvider, settingsProvider, imagesProvider, errorInterceptorProvider, dispatchersProvider);
  }

  public static SendDeviceCommandUseCase newInstance(DeviceRepository repository,
      SettingsRepository settings, ImageRepository images, ErrorInterceptor errorInterceptor,
      AppDispatchers dispatchers) {
    return new SendDeviceCommandUseCase(repository, settings, images, errorInterceptor, dispatchers);
  }
}
