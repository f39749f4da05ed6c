/*
 * Produces RecordFirmwareUpdatesPromptShownUseCase instances for Dagger. Like
 * CanShowFirmwareUpdatesPromptUseCase_Factory, it depends only on a SettingsRepository, an
 * ErrorInterceptor and AppDispatchers. get() resolves the three providers in that order and hands
 * them to newInstance, which builds a new use case on each call.
 */
package com.selrono.oneapp.domain.firmware;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Stores providers, not instances, so the settings, interceptor and dispatchers are looked up
 * again on every get().
 */
public final class RecordFirmwareUpdatesPromptShownUseCase_Factory implements Factory<RecordFirmwareUpdatesPromptShownUseCase> {
  private final Provider<SettingsRepository> settingsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public RecordFirmwareUpdatesPromptShownUseCase_Factory(
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.settingsProvider = settingsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public RecordFirmwareUpdatesPromptShownUseCase get() {
    // Argument order is settings, interceptor, dispatchers, which is the order newInstance
    // declares and the order the providers are queried.
    return newInstance(settingsProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static RecordFirmwareUpdatesPromptShownUseCase_Factory create(
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new RecordFirmwareUpdatesPromptShownUseCase_Factory(settingsProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * Lets a caller supply the three values directly, skipping the providers, with the result equal
   * to what get() would build from the same values.
   */
  public static RecordFirmwareUpdatesPromptShownUseCase newInstance(SettingsRepository settings,
      ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new RecordFirmwareUpdatesPromptShownUseCase(settings, errorInterceptor, dispatchers);
  }
}
