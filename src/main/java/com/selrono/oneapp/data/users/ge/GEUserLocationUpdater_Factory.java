/*
 * Supplies GEUserLocationUpdater instances from a SettingsRepository, a GEUserLocationProvider and
 * AppDispatchers. The constructor only stores the three Providers. Each get() resolves them left
 * to right and passes them to newInstance, so every call yields a new updater.
 */
package com.selrono.oneapp.data.users.ge;

import com.selrono.gesdk.GEUserLocationProvider;
import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GEUserLocationUpdater_Factory implements Factory<GEUserLocationUpdater> {
  private final Provider<SettingsRepository> userSettingsProvider;

  /**
   * Holds a Provider of GEUserLocationProvider. get() calls it once per build to obtain the value
   * passed as newInstance's provider argument.
   */
  private final Provider<GEUserLocationProvider> providerProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  public GEUserLocationUpdater_Factory(Provider<SettingsRepository> userSettingsProvider,
      Provider<GEUserLocationProvider> providerProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    this.userSettingsProvider = userSettingsProvider;
    this.providerProvider = providerProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public GEUserLocationUpdater get() {
    return newInstance(userSettingsProvider.get(), providerProvider.get(), appDispatchersProvider.get());
  }

  /**
   * Equivalent to calling the constructor. get() is not invoked, so no dependency is resolved
   * until the returned factory's get() runs.
   */
  public static GEUserLocationUpdater_Factory create(
      Provider<SettingsRepository> userSettingsProvider,
      Provider<GEUserLocationProvider> providerProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    return new GEUserLocationUpdater_Factory(userSettingsProvider, providerProvider, appDispatchersProvider);
  }

  public static GEUserLocationUpdater newInstance(SettingsRepository userSettings,
      GEUserLocationProvider provider, AppDispatchers appDispatchers) {
    return new GEUserLocationUpdater(userSettings, provider, appDispatchers);
  }
}
