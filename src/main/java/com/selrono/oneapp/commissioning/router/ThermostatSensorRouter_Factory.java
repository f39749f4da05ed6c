/*
 * Builds ThermostatSensorRouter objects from two providers: one for a ThermostatSensorRouterArgs
 * value and one for the Wi-Fi credentials use case. It takes none of the Bluetooth, location or
 * firmware dependencies the other routers need. get() resolves both providers on each call and
 * passes them to newInstance.
 */
package com.selrono.oneapp.commissioning.router;

import com.selrono.oneapp.domain.wifi.RetrieveWifiCredentialsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Lets a dependency graph build a ThermostatSensorRouter once its args and credentials lookup can
 * be provided.
 */
public final class ThermostatSensorRouter_Factory implements Factory<ThermostatSensorRouter> {
  private final Provider<ThermostatSensorRouterArgs> argsProvider;

  private final Provider<RetrieveWifiCredentialsUseCase> retrieveWifiCredentialsUseCaseProvider;

  public ThermostatSensorRouter_Factory(Provider<ThermostatSensorRouterArgs> argsProvider,
      Provider<RetrieveWifiCredentialsUseCase> retrieveWifiCredentialsUseCaseProvider) {
    this.argsProvider = argsProvider;
    this.retrieveWifiCredentialsUseCaseProvider = retrieveWifiCredentialsUseCaseProvider;
  }

  @Override
  public ThermostatSensorRouter get() {
    return newInstance(argsProvider.get(), retrieveWifiCredentialsUseCaseProvider.get());
  }

  public static ThermostatSensorRouter_Factory create(
      Provider<ThermostatSensorRouterArgs> argsProvider,
      Provider<RetrieveWifiCredentialsUseCase> retrieveWifiCredentialsUseCaseProvider) {
    return new ThermostatSensorRouter_Factory(argsProvider, retrieveWifiCredentialsUseCaseProvider);
  }

  /**
   * Direct construction with an args object and use case already in hand, skipping both providers.
   */
  public static ThermostatSensorRouter newInstance(ThermostatSensorRouterArgs args,
      RetrieveWifiCredentialsUseCase retrieveWifiCredentialsUseCase) {
    return new ThermostatSensorRouter(args, retrieveWifiCredentialsUseCase);
  }
}
