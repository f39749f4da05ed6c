/*
 * Builds TuyaCameraIntentHandler instances for Dagger from three stored providers. get() resolves
 * the settings and device repositories at call time and hands them to newInstance. The
 * NavController provider is passed through unresolved, so the handler decides when to fetch a
 * navigation controller. create() only wraps the providers, and nothing is built until get() runs.
 */
package com.selrono.oneapp.deeplink;

import androidx.navigation.NavController;

import com.selrono.oneapp.domain.devices.model.DeviceRepository;
import com.selrono.oneapp.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TuyaCameraIntentHandler_Factory implements Factory<TuyaCameraIntentHandler> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<NavController> navControllerProvider;

  public TuyaCameraIntentHandler_Factory(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<NavController> navControllerProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public TuyaCameraIntentHandler get() {
    // Each call resolves both repositories again and builds a fresh handler, because this class
    // caches nothing. No NavController is requested here, so building the handler does not depend
    // on one being available yet.
    return newInstance(settingsRepositoryProvider.get(), deviceRepositoryProvider.get(), navControllerProvider);
  }

  public static TuyaCameraIntentHandler_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<NavController> navControllerProvider) {
    return new TuyaCameraIntentHandler_Factory(settingsRepositoryProvider, deviceRepositoryProvider, navControllerProvider);
  }

  /**
   * Lets callers build a handler from repositories they already hold. The argument order must
   * match the handler's constructor.
   */
  public static TuyaCameraIntentHandler newInstance(SettingsRepository settingsRepository,
      DeviceRepository deviceRepository, Provider<NavController> navControllerProvider) {
    return new TuyaCameraIntentHandler(settingsRepository, deviceRepository, navControllerProvider);
  }
}
