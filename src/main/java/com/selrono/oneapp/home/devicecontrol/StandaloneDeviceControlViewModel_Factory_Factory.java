/*
 * Builds StandaloneDeviceControlViewModel.Factory objects from just two dependencies, device
 * observation and user permission observation. Both are also among the eight the
 * DeviceControlViewModel factory takes. Providers are stored at construction, and each get
 * resolves both and forwards them through newInstance to the Factory constructor.
 */
package com.selrono.oneapp.home.devicecontrol;

import com.selrono.oneapp.domain.devices.ObserveDevicesUseCase;
import com.selrono.oneapp.domain.locations.ObserveUserPermissionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StandaloneDeviceControlViewModel_Factory_Factory implements Factory<StandaloneDeviceControlViewModel.Factory> {
  private final Provider<ObserveDevicesUseCase> observeDevicesUseCaseProvider;

  private final Provider<ObserveUserPermissionsUseCase> observeUserPermissionsUseCaseProvider;

  public StandaloneDeviceControlViewModel_Factory_Factory(
      Provider<ObserveDevicesUseCase> observeDevicesUseCaseProvider,
      Provider<ObserveUserPermissionsUseCase> observeUserPermissionsUseCaseProvider) {
    this.observeDevicesUseCaseProvider = observeDevicesUseCaseProvider;
    this.observeUserPermissionsUseCaseProvider = observeUserPermissionsUseCaseProvider;
  }

  @Override
  public StandaloneDeviceControlViewModel.Factory get() {
    // Both providers are queried on every call, so each returned Factory gets whatever instances
    // the bindings hand out at that moment.
    return newInstance(observeDevicesUseCaseProvider.get(), observeUserPermissionsUseCaseProvider.get());
  }

  public static StandaloneDeviceControlViewModel_Factory_Factory create(
      Provider<ObserveDevicesUseCase> observeDevicesUseCaseProvider,
      Provider<ObserveUserPermissionsUseCase> observeUserPermissionsUseCaseProvider) {
    return new StandaloneDeviceControlViewModel_Factory_Factory(observeDevicesUseCaseProvider, observeUserPermissionsUseCaseProvider);
  }

  public static StandaloneDeviceControlViewModel.Factory newInstance(
      ObserveDevicesUseCase observeDevicesUseCase,
      ObserveUserPermissionsUseCase observeUserPermissionsUseCase) {
    // Arguments pass straight through in constructor order, and because the two types differ, a
    // swapped order fails to compile.
    return new StandaloneDeviceControlViewModel.Factory(observeDevicesUseCase, observeUserPermissionsUseCase);
  }
}
