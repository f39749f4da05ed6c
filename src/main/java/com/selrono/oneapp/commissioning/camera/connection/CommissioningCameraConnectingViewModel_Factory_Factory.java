/*
 * Supplies CommissioningCameraConnectingViewModel.Factory objects built from an activation-status
 * observer use case and a Wi-Fi credential storage use case. get() resolves both providers and
 * hands the results to newInstance, which calls the Factory constructor. create only wraps the two
 * providers in a new instance of this class.
 */
package com.selrono.oneapp.commissioning.camera.connection;

import com.selrono.oneapp.domain.commissioning.ObserveActivationStatusUseCase;
import com.selrono.oneapp.domain.wifi.StoreWifiCredentialsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommissioningCameraConnectingViewModel_Factory_Factory implements Factory<CommissioningCameraConnectingViewModel.Factory> {
  private final Provider<ObserveActivationStatusUseCase> observeActivationStatusUseCaseProvider;

  private final Provider<StoreWifiCredentialsUseCase> storeWifiCredentialsUseCaseProvider;

  public CommissioningCameraConnectingViewModel_Factory_Factory(
      Provider<ObserveActivationStatusUseCase> observeActivationStatusUseCaseProvider,
      Provider<StoreWifiCredentialsUseCase> storeWifiCredentialsUseCaseProvider) {
    this.observeActivationStatusUseCaseProvider = observeActivationStatusUseCaseProvider;
    this.storeWifiCredentialsUseCaseProvider = storeWifiCredentialsUseCaseProvider;
  }

  /**
   * Nothing is cached here, so two get() calls return two separate Factory objects. Any sharing of
   * the use cases comes from their own providers' scopes.
   */
  @Override
  public CommissioningCameraConnectingViewModel.Factory get() {
    return newInstance(observeActivationStatusUseCaseProvider.get(), storeWifiCredentialsUseCaseProvider.get());
  }

  public static CommissioningCameraConnectingViewModel_Factory_Factory create(
      Provider<ObserveActivationStatusUseCase> observeActivationStatusUseCaseProvider,
      Provider<StoreWifiCredentialsUseCase> storeWifiCredentialsUseCaseProvider) {
    return new CommissioningCameraConnectingViewModel_Factory_Factory(observeActivationStatusUseCaseProvider, storeWifiCredentialsUseCaseProvider);
  }

  /**
   * Lets code that already holds both use cases build the Factory without providers. The argument
   * order must match the Factory constructor: activation status first, Wi-Fi credentials second.
   */
  public static CommissioningCameraConnectingViewModel.Factory newInstance(
      ObserveActivationStatusUseCase observeActivationStatusUseCase,
      StoreWifiCredentialsUseCase storeWifiCredentialsUseCase) {
    return new CommissioningCameraConnectingViewModel.Factory(observeActivationStatusUseCase, storeWifiCredentialsUseCase);
  }
}
