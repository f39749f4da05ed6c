/*
 * Dagger factory that builds DisconnectedDevicesViewModel.Factory objects from one provider of
 * ObserveDevicesUseCase; get resolves that provider and passes the result to newInstance.
 */
package com.selrono.oneapp.home.scenes.disconnected;

import com.selrono.oneapp.domain.devices.ObserveDevicesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisconnectedDevicesViewModel_Factory_Factory implements Factory<DisconnectedDevicesViewModel.Factory> {
  private final Provider<ObserveDevicesUseCase> observeDevicesUseCaseProvider;

  public DisconnectedDevicesViewModel_Factory_Factory(
      Provider<ObserveDevicesUseCase> observeDevicesUseCaseProvider) {
    this.observeDevicesUseCaseProvider = observeDevicesUseCaseProvider;
  }

  @Override
  public DisconnectedDevicesViewModel.Factory get() {
    // Each call asks the provider again and constructs a fresh Factory, so any sharing of
    // instances depends on the provider, not on this class.
    return newInstance(observeDevicesUseCaseProvider.get());
  }

  public static DisconnectedDevicesViewModel_Factory_Factory create(
      Provider<ObserveDevicesUseCase> observeDevicesUseCaseProvider) {
    return new DisconnectedDevicesViewModel_Factory_Factory(observeDevicesUseCaseProvider);
  }

  /**
   * Lets code that already holds a use case build the Factory without any provider.
   */
  public static DisconnectedDevicesViewModel.Factory newInstance(
      ObserveDevicesUseCase observeDevicesUseCase) {
    return new DisconnectedDevicesViewModel.Factory(observeDevicesUseCase);
  }
}
