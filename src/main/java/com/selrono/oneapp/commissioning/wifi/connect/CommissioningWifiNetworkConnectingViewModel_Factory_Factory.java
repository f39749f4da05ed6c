/*
 * Builds CommissioningWifiNetworkConnectingViewModel.Factory objects by taking a
 * CommissioningConnectToWifiUseCase from a provider and passing it to the Factory's constructor
 * through newInstance. create only wraps the constructor. get() goes through newInstance every
 * time, so each get() returns a new Factory.
 */
package com.selrono.oneapp.commissioning.wifi.connect;

import com.selrono.oneapp.domain.wifi.CommissioningConnectToWifiUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommissioningWifiNetworkConnectingViewModel_Factory_Factory implements Factory<CommissioningWifiNetworkConnectingViewModel.Factory> {
  private final Provider<CommissioningConnectToWifiUseCase> commissioningConnectToWifiUseCaseProvider;

  public CommissioningWifiNetworkConnectingViewModel_Factory_Factory(
      Provider<CommissioningConnectToWifiUseCase> commissioningConnectToWifiUseCaseProvider) {
    this.commissioningConnectToWifiUseCaseProvider = commissioningConnectToWifiUseCaseProvider;
  }

  @Override
  public CommissioningWifiNetworkConnectingViewModel.Factory get() {
    return newInstance(commissioningConnectToWifiUseCaseProvider.get());
  }

  public static CommissioningWifiNetworkConnectingViewModel_Factory_Factory create(
      Provider<CommissioningConnectToWifiUseCase> commissioningConnectToWifiUseCaseProvider) {
    return new CommissioningWifiNetworkConnectingViewModel_Factory_Factory(commissioningConnectToWifiUseCaseProvider);
  }

  /**
   * Lets a caller that already holds the use case build the Factory without a provider; the
   * argument reaches the constructor unchanged.
   */
  public static CommissioningWifiNetworkConnectingViewModel.Factory newInstance(
      CommissioningConnectToWifiUseCase commissioningConnectToWifiUseCase) {
    return new CommissioningWifiNetworkConnectingViewModel.Factory(commissioningConnectToWifiUseCase);
  }
}
