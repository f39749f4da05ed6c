/*
 * Builds DeviceSettingsViewModel.Factory objects for Dagger from four dependencies: a device
 * observer, a device-command sender, an Amazon access-token use case and a DeviceSettingsMapper.
 * get resolves all four providers and then forwards them to newInstance, which calls the Factory
 * constructor, so every get call yields a new Factory. create and the public constructor hold the
 * same providers.
 */
package com.selrono.oneapp.devices.settings;

import com.selrono.oneapp.devices.settings.items.DeviceSettingsMapper;
import com.selrono.oneapp.domain.amazon.AmazonAccessTokenUseCase;
import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase;
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceSettingsViewModel_Factory_Factory implements Factory<DeviceSettingsViewModel.Factory> {
  private final Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider;

  private final Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider;

  /**
   * This access-token dependency is present here but not in the wake-up or hub factories in this
   * package set.
   */
  private final Provider<AmazonAccessTokenUseCase> amazonAccessTokenUseCaseProvider;

  /**
   * This provider supplies the mapper that is handed to the view-model factory as its last
   * constructor argument.
   */
  private final Provider<DeviceSettingsMapper> mapperProvider;

  public DeviceSettingsViewModel_Factory_Factory(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider,
      Provider<AmazonAccessTokenUseCase> amazonAccessTokenUseCaseProvider,
      Provider<DeviceSettingsMapper> mapperProvider) {
    this.observeDeviceUseCaseProvider = observeDeviceUseCaseProvider;
    this.sendDeviceCommandUseCaseProvider = sendDeviceCommandUseCaseProvider;
    this.amazonAccessTokenUseCaseProvider = amazonAccessTokenUseCaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public DeviceSettingsViewModel.Factory get() {
    // The four providers are read left to right in Factory constructor order. Reordering the
    // newInstance parameters without changing the constructor would swap these arguments.
    return newInstance(observeDeviceUseCaseProvider.get(), sendDeviceCommandUseCaseProvider.get(), amazonAccessTokenUseCaseProvider.get(), mapperProvider.get());
  }

  public static DeviceSettingsViewModel_Factory_Factory create(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider,
      Provider<AmazonAccessTokenUseCase> amazonAccessTokenUseCaseProvider,
      Provider<DeviceSettingsMapper> mapperProvider) {
    return new DeviceSettingsViewModel_Factory_Factory(observeDeviceUseCaseProvider, sendDeviceCommandUseCaseProvider, amazonAccessTokenUseCaseProvider, mapperProvider);
  }

  /**
   * This is static, so code that already holds the four dependencies can build a Factory without
   * providers.
   */
  public static DeviceSettingsViewModel.Factory newInstance(
      ObserveDeviceUseCase observeDeviceUseCase, SendDeviceCommandUseCase sendDeviceCommandUseCase,
      AmazonAccessTokenUseCase amazonAccessTokenUseCase, DeviceSettingsMapper mapper) {
    return new DeviceSettingsViewModel.Factory(observeDeviceUseCase, sendDeviceCommandUseCase, amazonAccessTokenUseCase, mapper);
  }
}
