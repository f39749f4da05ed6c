/*
 * Gives Dagger CommissioningCheckHubWifiConnectionViewModel.Factory objects through a Factory
 * binding. get resolves a HubCheckWifiConnectionUseCase from the stored provider and forwards it
 * to newInstance, which calls the Factory constructor. create is the static way to wrap that
 * provider.
 */
package com.selrono.oneapp.commissioning.hub.check;

import com.selrono.oneapp.domain.wifi.HubCheckWifiConnectionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommissioningCheckHubWifiConnectionViewModel_Factory_Factory implements Factory<CommissioningCheckHubWifiConnectionViewModel.Factory> {
  private final Provider<HubCheckWifiConnectionUseCase> hubCheckWifiConnectionUseCaseProvider;

  public CommissioningCheckHubWifiConnectionViewModel_Factory_Factory(
      Provider<HubCheckWifiConnectionUseCase> hubCheckWifiConnectionUseCaseProvider) {
    this.hubCheckWifiConnectionUseCaseProvider = hubCheckWifiConnectionUseCaseProvider;
  }

  @Override
  public CommissioningCheckHubWifiConnectionViewModel.Factory get() {
    // The use case is fetched each time get runs, not when this class is constructed.
    return newInstance(hubCheckWifiConnectionUseCaseProvider.get());
  }

  public static CommissioningCheckHubWifiConnectionViewModel_Factory_Factory create(
      Provider<HubCheckWifiConnectionUseCase> hubCheckWifiConnectionUseCaseProvider) {
    return new CommissioningCheckHubWifiConnectionViewModel_Factory_Factory(hubCheckWifiConnectionUseCaseProvider);
  }

  /**
   * Holds no state, so every call builds a separate Factory around the use case passed in.
   */
  public static CommissioningCheckHubWifiConnectionViewModel.Factory newInstance(
      HubCheckWifiConnectionUseCase hubCheckWifiConnectionUseCase) {
    return new CommissioningCheckHubWifiConnectionViewModel.Factory(hubCheckWifiConnectionUseCase);
  }
}
