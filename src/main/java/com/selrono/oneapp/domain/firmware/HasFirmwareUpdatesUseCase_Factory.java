/*
 * Supplies HasFirmwareUpdatesUseCase objects for Dagger. The dependencies match the other firmware
 * factories with four inputs: a FirmwareRepository, a SettingsRepository, an ErrorInterceptor and
 * AppDispatchers. Providers are stored at construction and read only inside get(). get() then
 * passes the resolved values to newInstance, which calls the use case constructor once per
 * request.
 */
package com.selrono.oneapp.domain.firmware;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Factory, so Dagger can hold one instance and call get() whenever a
 * HasFirmwareUpdatesUseCase is injected.
 */
public final class HasFirmwareUpdatesUseCase_Factory implements Factory<HasFirmwareUpdatesUseCase> {
  private final Provider<FirmwareRepository> repositoryProvider;

  private final Provider<SettingsRepository> settingsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Assigns each provider to its matching field without calling it. Building the factory therefore
   * has no side effects on the repositories.
   */
  public HasFirmwareUpdatesUseCase_Factory(Provider<FirmwareRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public HasFirmwareUpdatesUseCase get() {
    return newInstance(repositoryProvider.get(), settingsProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static HasFirmwareUpdatesUseCase_Factory create(
      Provider<FirmwareRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new HasFirmwareUpdatesUseCase_Factory(repositoryProvider, settingsProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * Must list its parameters in the same order that get() resolves them: repository, settings,
   * interceptor, dispatchers. A mismatch between the two FirmwareRepository and SettingsRepository
   * positions would be caught by the types.
   */
  public static HasFirmwareUpdatesUseCase newInstance(FirmwareRepository repository,
      SettingsRepository settingsRepository, ErrorInterceptor errorInterceptor,
      AppDispatchers dispatchers) {
    return new HasFirmwareUpdatesUseCase(repository, settingsRepository, errorInterceptor, dispatchers);
  }
}
