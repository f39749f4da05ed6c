/*
 * Builds ThermostatSensorRouter.Factory objects, the nested factory type, from a single provider
 * for the Wi-Fi credentials use case. Unlike ThermostatSensorRouter_Factory, it takes no
 * ThermostatSensorRouterArgs. get() resolves the provider on each call and passes the value to
 * newInstance.
 */
package com.selrono.oneapp.commissioning.router;

import com.selrono.oneapp.domain.wifi.RetrieveWifiCredentialsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Lets a dependency graph supply the nested ThermostatSensorRouter.Factory, not the router itself.
 */
public final class ThermostatSensorRouter_Factory_Factory implements Factory<ThermostatSensorRouter.Factory> {
  private final Provider<RetrieveWifiCredentialsUseCase> retrieveWifiCredentialsUseCaseProvider;

  public ThermostatSensorRouter_Factory_Factory(
      Provider<RetrieveWifiCredentialsUseCase> retrieveWifiCredentialsUseCaseProvider) {
    this.retrieveWifiCredentialsUseCaseProvider = retrieveWifiCredentialsUseCaseProvider;
  }

  @Override
  public ThermostatSensorRouter.Factory get() {
    return newInstance(retrieveWifiCredentialsUseCaseProvider.get());
  }

  public static ThermostatSensorRouter_Factory_Factory create(
      Provider<RetrieveWifiCredentialsUseCase> retrieveWifiCredentialsUseCaseProvider) {
    return new ThermostatSensorRouter_Factory_Factory(retrieveWifiCredentialsUseCaseProvider);
  }

  /**
   * Builds the nested factory directly from a use case, without going through a provider.
   */
  public static ThermostatSensorRouter.Factory newInstance(
      RetrieveWifiCredentialsUseCase retrieveWifiCredentialsUseCase) {
    return new ThermostatSensorRouter.Factory(retrieveWifiCredentialsUseCase);
  }
}
