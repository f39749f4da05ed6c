/*
 * Supplies GEUserAnalyticsUpdater instances built from a UserService, a SettingsRepository, an
 * AnalyticsService and AppDispatchers. The four Providers are kept at construction, and each is
 * queried once per get() in that order. The results are passed to newInstance, so no updater is
 * reused between calls.
 */
package com.selrono.oneapp.data.users.ge;

import com.zalnorel.cbygekit.services.user.UserService;
import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.analytics.AnalyticsService;
import com.selrono.oneapp.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GEUserAnalyticsUpdater_Factory implements Factory<GEUserAnalyticsUpdater> {
  private final Provider<UserService> userServiceProvider;

  /**
   * Typed as the SettingsRepository interface, so the updater receives whatever implementation the
   * graph binds for it.
   */
  private final Provider<SettingsRepository> userSettingsProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  public GEUserAnalyticsUpdater_Factory(Provider<UserService> userServiceProvider,
      Provider<SettingsRepository> userSettingsProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    this.userServiceProvider = userServiceProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public GEUserAnalyticsUpdater get() {
    return newInstance(userServiceProvider.get(), userSettingsProvider.get(), analyticsServiceProvider.get(), appDispatchersProvider.get());
  }

  public static GEUserAnalyticsUpdater_Factory create(Provider<UserService> userServiceProvider,
      Provider<SettingsRepository> userSettingsProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    return new GEUserAnalyticsUpdater_Factory(userServiceProvider, userSettingsProvider, analyticsServiceProvider, appDispatchersProvider);
  }

  /**
   * The parameter order here fixes the order get() must use. The four types all differ, so a
   * mismatch would fail to compile rather than swap values.
   */
  public static GEUserAnalyticsUpdater newInstance(UserService userService,
      SettingsRepository userSettings, AnalyticsService analyticsService,
      AppDispatchers appDispatchers) {
    return new GEUserAnalyticsUpdater(userService, userSettings, analyticsService, appDispatchers);
  }
}
