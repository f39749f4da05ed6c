/*
 * Supplies DeleteHubInstructionsViewModel.Factory objects to Dagger. It takes an
 * ObserveDeviceUseCase and an ObserveUserLocationUseCase from its two providers and passes them to
 * the Factory constructor. Because get delegates to newInstance, both paths build the object the
 * same way, and every get call constructs a new Factory.
 */
package com.selrono.oneapp.devices.hub;

import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase;
import com.selrono.oneapp.domain.locations.ObserveUserLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteHubInstructionsViewModel_Factory_Factory implements Factory<DeleteHubInstructionsViewModel.Factory> {
  private final Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider;

  private final Provider<ObserveUserLocationUseCase> observeUserLocationUseCaseProvider;

  public DeleteHubInstructionsViewModel_Factory_Factory(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<ObserveUserLocationUseCase> observeUserLocationUseCaseProvider) {
    this.observeDeviceUseCaseProvider = observeDeviceUseCaseProvider;
    this.observeUserLocationUseCaseProvider = observeUserLocationUseCaseProvider;
  }

  @Override
  public DeleteHubInstructionsViewModel.Factory get() {
    // The providers are read in constructor-argument order, first the device use case and then the
    // location use case.
    return newInstance(observeDeviceUseCaseProvider.get(), observeUserLocationUseCaseProvider.get());
  }

  public static DeleteHubInstructionsViewModel_Factory_Factory create(
      Provider<ObserveDeviceUseCase> observeDeviceUseCaseProvider,
      Provider<ObserveUserLocationUseCase> observeUserLocationUseCaseProvider) {
    return new DeleteHubInstructionsViewModel_Factory_Factory(observeDeviceUseCaseProvider, observeUserLocationUseCaseProvider);
  }

  /**
   * Because this method is static, code that already holds both use cases can build a Factory
   * without wrapping them in providers.
   */
  public static DeleteHubInstructionsViewModel.Factory newInstance(
      ObserveDeviceUseCase observeDeviceUseCase, ObserveUserLocationUseCase observeUserLocationUseCase) {
    return new DeleteHubInstructionsViewModel.Factory(observeDeviceUseCase, observeUserLocationUseCase);
  }
}
