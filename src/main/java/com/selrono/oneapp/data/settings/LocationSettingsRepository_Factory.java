/*
 * Supplies LocationSettingsRepository instances. Two Providers are stored at construction, and
 * each get() asks both for a value and builds a new repository from them.
 */
package com.selrono.oneapp.data.settings;

import android.content.Context;

import com.selrono.oneapp.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationSettingsRepository_Factory implements Factory<LocationSettingsRepository> {
  private final Provider<Context> contextProvider;

  /**
   * Typed as the SettingsRepository interface, so the repository receives whichever implementation
   * the graph binds for it.
   */
  private final Provider<SettingsRepository> userSettingsRepositoryProvider;

  public LocationSettingsRepository_Factory(Provider<Context> contextProvider,
      Provider<SettingsRepository> userSettingsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
  }

  @Override
  public LocationSettingsRepository get() {
    return newInstance(contextProvider.get(), userSettingsRepositoryProvider.get());
  }

  public static LocationSettingsRepository_Factory create(Provider<Context> contextProvider,
      Provider<SettingsRepository> userSettingsRepositoryProvider) {
    return new LocationSettingsRepository_Factory(contextProvider, userSettingsRepositoryProvider);
  }

  /**
   * Argument order matters: get() passes the Context first and the SettingsRepository second,
   * matching the constructor called here.
   */
  public static LocationSettingsRepository newInstance(Context context,
      SettingsRepository userSettingsRepository) {
    return new LocationSettingsRepository(context, userSettingsRepository);
  }
}
