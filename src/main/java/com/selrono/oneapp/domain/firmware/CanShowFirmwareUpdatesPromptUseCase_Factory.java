/*
 * Builds CanShowFirmwareUpdatesPromptUseCase objects. They need only a SettingsRepository, an
 * ErrorInterceptor and AppDispatchers, with no firmware repository. Each get() pulls the three
 * from its providers in that order and passes them to newInstance, which constructs a new use case
 * every time.
 */
package com.selrono.oneapp.domain.firmware;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CanShowFirmwareUpdatesPromptUseCase_Factory implements Factory<CanShowFirmwareUpdatesPromptUseCase> {
  /**
   * Settings are the only data source this use case receives, so whatever it computes must come
   * from SettingsRepository.
   */
  private final Provider<SettingsRepository> settingsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public CanShowFirmwareUpdatesPromptUseCase_Factory(Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.settingsProvider = settingsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public CanShowFirmwareUpdatesPromptUseCase get() {
    // Resolves settings first, then the interceptor, then the dispatchers, matching newInstance's
    // signature. Reordering the fields would not change this call, because the arguments are named
    // explicitly.
    return newInstance(settingsProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static CanShowFirmwareUpdatesPromptUseCase_Factory create(
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new CanShowFirmwareUpdatesPromptUseCase_Factory(settingsProvider, errorInterceptorProvider, dispatchersProvider);
  }

  public static CanShowFirmwareUpdatesPromptUseCase newInstance(SettingsRepository settings,
      ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new CanShowFirmwareUpdatesPromptUseCase(settings, errorInterceptor, dispatchers);
  }
}
