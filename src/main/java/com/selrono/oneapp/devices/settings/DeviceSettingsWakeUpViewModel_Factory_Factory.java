/*
 * Builds DeviceSettingsWakeUpViewModel.Factory objects from an ObserveDeviceUseCase and a
 * SendDeviceCommandUseCase taken from two providers. get resolves both providers and passes them
 * to newInstance, which calls the Factory constructor, so each call yields a new Factory. That
 * Factory is the type injected into DeviceSettingsWakeUpFragment and into
 * BaseDeviceSettingsFragment's wakeUpFactory field.
 */
package com.selrono.oneapp.devices.settings;

import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase;
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceSettingsWakeUpViewModel_Factory_Factory implements Factory<DeviceSettingsWakeUpViewModel.Factory> {
  private final Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider;

  private final Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider;

  public DeviceSettingsWakeUpViewModel_Factory_Factory(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider) {
    this.observeDeviceUseCaseProvider = observeDeviceUseCaseProvider;
    this.sendDeviceCommandUseCaseProvider = sendDeviceCommandUseCaseProvider;
  }

  @Override
  public DeviceSettingsWakeUpViewModel.Factory get() {
    // The device observer is fetched before the command sender, matching the Factory constructor's
    // parameter order.
    return newInstance(observeDeviceUseCaseProvider.get(), sendDeviceCommandUseCaseProvider.get());
  }

  public static DeviceSettingsWakeUpViewModel_Factory_Factory create(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider) {
    return new DeviceSettingsWakeUpViewModel_Factory_Factory(observeDeviceUseCaseProvider, sendDeviceCommandUseCaseProvider);
  }

  /**
   * This is static so callers holding both use cases can skip providers entirely.
   */
  public static DeviceSettingsWakeUpViewModel.Factory newInstance(
      ObserveDeviceUseCase observeDeviceUseCase, SendDeviceCommandUseCase sendDeviceCommandUseCase) {
    return new DeviceSettingsWakeUpViewModel.Factory(observeDeviceUseCase, sendDeviceCommandUseCase);
  }
}
