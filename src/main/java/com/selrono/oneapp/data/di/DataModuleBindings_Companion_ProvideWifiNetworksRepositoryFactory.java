/*
 * Supplies the WifiNetworksRepository binding by passing two providers, one for
 * LoggingWifiNetworksRepository and one for another WifiNetworksRepository, to
 * DataModuleBindings.Companion.provideWifiNetworksRepository. This factory never calls get() on
 * either provider, so the companion method decides when or whether each repository is built. The
 * result is checked for null before it is returned.
 */
package com.selrono.oneapp.data.di;

import com.selrono.oneapp.data.wifi.LoggingWifiNetworksRepository;
import com.selrono.oneapp.domain.wifi.WifiNetworksRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModuleBindings_Companion_ProvideWifiNetworksRepositoryFactory implements Factory<WifiNetworksRepository> {
  private final Provider<LoggingWifiNetworksRepository> loggingRepositoryProvider;

  private final Provider<WifiNetworksRepository> routingRepositoryProvider;

  public DataModuleBindings_Companion_ProvideWifiNetworksRepositoryFactory(
      Provider<LoggingWifiNetworksRepository> loggingRepositoryProvider,
      Provider<WifiNetworksRepository> routingRepositoryProvider) {
    this.loggingRepositoryProvider = loggingRepositoryProvider;
    this.routingRepositoryProvider = routingRepositoryProvider;
  }

  @Override
  public WifiNetworksRepository get() {
    // Each call forwards the same two provider objects and caches nothing, so every call returns
    // whatever the companion method produces on that call.
    return provideWifiNetworksRepository(loggingRepositoryProvider, routingRepositoryProvider);
  }

  public static DataModuleBindings_Companion_ProvideWifiNetworksRepositoryFactory create(
      Provider<LoggingWifiNetworksRepository> loggingRepositoryProvider,
      Provider<WifiNetworksRepository> routingRepositoryProvider) {
    return new DataModuleBindings_Companion_ProvideWifiNetworksRepositoryFactory(loggingRepositoryProvider, routingRepositoryProvider);
  }

  public static WifiNetworksRepository provideWifiNetworksRepository(
      Provider<LoggingWifiNetworksRepository> loggingRepositoryProvider,
      Provider<WifiNetworksRepository> routingRepositoryProvider) {
    // checkNotNullFromProvides throws NullPointerException if the companion method returns null,
    // so a missing repository fails here rather than at its first use.
    return Preconditions.checkNotNullFromProvides(DataModuleBindings.Companion.provideWifiNetworksRepository(loggingRepositoryProvider, routingRepositoryProvider));
  }
}
