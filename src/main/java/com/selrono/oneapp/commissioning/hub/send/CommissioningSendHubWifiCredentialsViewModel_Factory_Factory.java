/*
 * Implements Dagger's Factory for CommissioningSendHubWifiCredentialsViewModel.Factory. Its get
 * method resolves a HubSendWifiCredentialsUseCase from the stored provider and hands it to
 * newInstance, which calls the nested Factory's constructor. The create method only wraps a
 * provider and does not resolve it.
 */
package com.selrono.oneapp.commissioning.hub.send;

import com.selrono.oneapp.domain.wifi.HubSendWifiCredentialsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommissioningSendHubWifiCredentialsViewModel_Factory_Factory implements Factory<CommissioningSendHubWifiCredentialsViewModel.Factory> {
  private final Provider<HubSendWifiCredentialsUseCase> hubConnectToWifiUseCaseUseCaseProvider;

  public CommissioningSendHubWifiCredentialsViewModel_Factory_Factory(
      Provider<HubSendWifiCredentialsUseCase> hubConnectToWifiUseCaseUseCaseProvider) {
    this.hubConnectToWifiUseCaseUseCaseProvider = hubConnectToWifiUseCaseUseCaseProvider;
  }

  @Override
  public CommissioningSendHubWifiCredentialsViewModel.Factory get() {
    // Every get call builds a new Factory and asks the provider for the use case once.
    return newInstance(hubConnectToWifiUseCaseUseCaseProvider.get());
  }

  public static CommissioningSendHubWifiCredentialsViewModel_Factory_Factory create(
      Provider<HubSendWifiCredentialsUseCase> hubConnectToWifiUseCaseUseCaseProvider) {
    return new CommissioningSendHubWifiCredentialsViewModel_Factory_Factory(hubConnectToWifiUseCaseUseCaseProvider);
  }

  /**
   * Lets a caller that already holds the use case build the Factory without a provider.
   */
  public static CommissioningSendHubWifiCredentialsViewModel.Factory newInstance(
      HubSendWifiCredentialsUseCase hubConnectToWifiUseCaseUseCase) {
    return new CommissioningSendHubWifiCredentialsViewModel.Factory(hubConnectToWifiUseCaseUseCase);
  }
}
