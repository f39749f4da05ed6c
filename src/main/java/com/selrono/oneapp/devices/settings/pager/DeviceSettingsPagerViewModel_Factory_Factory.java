/*
 * Builds DeviceSettingsPagerViewModel.Factory objects for Dagger from an ObserveDevicesUseCase and
 * a SendDeviceCommandUseCase, each drawn from its own provider. Unlike the single-device settings
 * factories, it takes the use case that observes devices in the plural and needs no mapper. get
 * resolves both providers and hands the results to newInstance, which alone calls the Factory
 * constructor. create and the constructor only store the providers; nothing is resolved until get
 * runs.
 */
package com.selrono.oneapp.devices.settings.pager;

import com.selrono.oneapp.domain.devices.ObserveDevicesUseCase;
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceSettingsPagerViewModel_Factory_Factory implements Factory<DeviceSettingsPagerViewModel.Factory> {
  private final Provider<ObserveDevicesUseCase> observeDevicesUseCaseProvider;

  private final Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider;

  public DeviceSettingsPagerViewModel_Factory_Factory(
      Provider<ObserveDevicesUseCase> observeDevicesUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider) {
    this.observeDevicesUseCaseProvider = observeDevicesUseCaseProvider;
    this.sendDeviceCommandUseCaseProvider = sendDeviceCommandUseCaseProvider;
  }

  @Override
  public DeviceSettingsPagerViewModel.Factory get() {
    // Both providers are resolved again on every get call, and each call yields a new Factory,
    // since none is cached.
    return newInstance(observeDevicesUseCaseProvider.get(), sendDeviceCommandUseCaseProvider.get());
  }

  public static DeviceSettingsPagerViewModel_Factory_Factory create(
      Provider<ObserveDevicesUseCase> observeDevicesUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider) {
    return new DeviceSettingsPagerViewModel_Factory_Factory(observeDevicesUseCaseProvider, sendDeviceCommandUseCaseProvider);
  }

  /**
   * Parameters follow the Factory constructor's order, observing use case first and command use
   * case second.
   */
  public static DeviceSettingsPagerViewModel.Factory newInstance(
      ObserveDevicesUseCase observeDevicesUseCase,
      SendDeviceCommandUseCase sendDeviceCommandUseCase) {
    return new DeviceSettingsPagerViewModel.Factory(observeDevicesUseCase, sendDeviceCommandUseCase);
  }
}
