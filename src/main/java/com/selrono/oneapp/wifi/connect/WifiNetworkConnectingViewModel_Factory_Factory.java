/*
 * Creates a WifiNetworkConnectingViewModel.Factory wired to a ConnectToWifiUseCase. get fetches
 * the use case from the stored provider on every call and builds a new factory through
 * newInstance, while create wraps the constructor.
 */
package com.selrono.oneapp.wifi.connect;

import com.selrono.oneapp.domain.wifi.ConnectToWifiUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WifiNetworkConnectingViewModel_Factory_Factory implements Factory<WifiNetworkConnectingViewModel.Factory> {
  private final Provider<ConnectToWifiUseCase> connectToWifiUseCaseProvider;

  public WifiNetworkConnectingViewModel_Factory_Factory(
      Provider<ConnectToWifiUseCase> connectToWifiUseCaseProvider) {
    this.connectToWifiUseCaseProvider = connectToWifiUseCaseProvider;
  }

  @Override
  public WifiNetworkConnectingViewModel.Factory get() {
    // Builds a new factory on each call; whether the use case instance is shared depends on how
    // its provider is scoped.
    return newInstance(connectToWifiUseCaseProvider.get());
  }

  public static WifiNetworkConnectingViewModel_Factory_Factory create(
      Provider<ConnectToWifiUseCase> connectToWifiUseCaseProvider) {
    return new WifiNetworkConnectingViewModel_Factory_Factory(connectToWifiUseCaseProvider);
  }

  public static WifiNetworkConnectingViewModel.Factory newInstance(
      ConnectToWifiUseCase connectToWifiUseCase) {
    return new WifiNetworkConnectingViewModel.Factory(connectToWifiUseCase);
  }
}
