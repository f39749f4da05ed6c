/*
 * Produces DeviceNameViewModel.Factory objects for Dagger. It holds providers for observing one
 * device, observing all devices and sending device commands. get() resolves the three and passes
 * them through newInstance to the Factory constructor. It is the only factory here that also
 * receives the all-devices use case.
 */
package com.selrono.oneapp.devices.settings.name;

import com.selrono.oneapp.domain.devices.ObserveAllDevicesUseCase;
import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase;
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceNameViewModel_Factory_Factory implements Factory<DeviceNameViewModel.Factory> {
  private final Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider;

  private final Provider<ObserveAllDevicesUseCase> observeAllDevicesUseCaseProvider;

  private final Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider;

  /**
   * Stores the providers without resolving them.
   */
  public DeviceNameViewModel_Factory_Factory(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<ObserveAllDevicesUseCase> observeAllDevicesUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider) {
    this.observeDeviceUseCaseProvider = observeDeviceUseCaseProvider;
    this.observeAllDevicesUseCaseProvider = observeAllDevicesUseCaseProvider;
    this.sendDeviceCommandUseCaseProvider = sendDeviceCommandUseCaseProvider;
  }

  @Override
  public DeviceNameViewModel.Factory get() {
    // Resolves the three providers on each call in constructor order, single device first, then
    // all devices, then command sending.
    return newInstance(observeDeviceUseCaseProvider.get(), observeAllDevicesUseCaseProvider.get(), sendDeviceCommandUseCaseProvider.get());
  }

  public static DeviceNameViewModel_Factory_Factory create(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<ObserveAllDevicesUseCase> observeAllDevicesUseCaseProvider,
      Provider<SendDeviceCommandUseCase> sendDeviceCommandUseCaseProvider) {
    return new DeviceNameViewModel_Factory_Factory(observeDeviceUseCaseProvider, observeAllDevicesUseCaseProvider, sendDeviceCommandUseCaseProvider);
  }

  /**
   * Builds the factory straight from use case instances, bypassing the providers.
   */
  public static DeviceNameViewModel.Factory newInstance(ObserveDeviceUseCase observeDeviceUseCase,
      ObserveAllDevicesUseCase observeAllDevicesUseCase,
      SendDeviceCommandUseCase sendDeviceCommandUseCase) {
    return new DeviceNameViewModel.Factory(observeDeviceUseCase, observeAllDevicesUseCase, sendDeviceCommandUseCase);
  }
}
