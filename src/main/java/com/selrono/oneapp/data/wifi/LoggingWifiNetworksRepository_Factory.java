/*
 * Builds LoggingWifiNetworksRepository objects by taking a WifiNetworksRepository from the stored
 * provider and passing it through newInstance to the constructor.
 */
package com.selrono.oneapp.data.wifi;

import com.selrono.oneapp.domain.wifi.WifiNetworksRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggingWifiNetworksRepository_Factory implements Factory<LoggingWifiNetworksRepository> {
  private final Provider<WifiNetworksRepository> repositoryProvider;

  public LoggingWifiNetworksRepository_Factory(
      Provider<WifiNetworksRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoggingWifiNetworksRepository get() {
    // The wrapped repository is fetched on every get, so each new LoggingWifiNetworksRepository
    // receives whatever instance the provider yields at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static LoggingWifiNetworksRepository_Factory create(
      Provider<WifiNetworksRepository> repositoryProvider) {
    return new LoggingWifiNetworksRepository_Factory(repositoryProvider);
  }

  public static LoggingWifiNetworksRepository newInstance(WifiNetworksRepository repository) {
    return new LoggingWifiNetworksRepository(repository);
  }
}
