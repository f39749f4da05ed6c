/*
 * Implements Dagger's Factory for CommissioningNameViewModel.Factory. Its get method resolves an
 * ObserveAllDevicesUseCase and passes it to newInstance, which constructs the nested Factory. The
 * create method wraps a provider without resolving it.
 */
package com.selrono.oneapp.commissioning.name;

import com.selrono.oneapp.domain.devices.ObserveAllDevicesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommissioningNameViewModel_Factory_Factory implements Factory<CommissioningNameViewModel.Factory> {
  private final Provider<ObserveAllDevicesUseCase> observeAllDevicesUseCaseProvider;

  public CommissioningNameViewModel_Factory_Factory(
      Provider<ObserveAllDevicesUseCase> observeAllDevicesUseCaseProvider) {
    this.observeAllDevicesUseCaseProvider = observeAllDevicesUseCaseProvider;
  }

  @Override
  public CommissioningNameViewModel.Factory get() {
    // Each call resolves the use case once and returns a newly built Factory.
    return newInstance(observeAllDevicesUseCaseProvider.get());
  }

  public static CommissioningNameViewModel_Factory_Factory create(
      Provider<ObserveAllDevicesUseCase> observeAllDevicesUseCaseProvider) {
    return new CommissioningNameViewModel_Factory_Factory(observeAllDevicesUseCaseProvider);
  }

  /**
   * Builds the Factory directly from a use case that is already resolved, bypassing providers.
   */
  public static CommissioningNameViewModel.Factory newInstance(
      ObserveAllDevicesUseCase observeAllDevicesUseCase) {
    return new CommissioningNameViewModel.Factory(observeAllDevicesUseCase);
  }
}
