/*
 * Builds ObserveAllFirmwareUpdatesUseCase instances. Four providers are kept as final fields:
 * firmware repository, settings repository, error interceptor and dispatchers. Every get() reads
 * each provider once, in that order, and hands the results to newInstance. newInstance calls the
 * use case constructor, so repeated get() calls never share a use case object.
 */
package com.selrono.oneapp.domain.firmware;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Carries no mutable state, so concurrent get() calls only depend on the behaviour of the
 * providers they call.
 */
public final class ObserveAllFirmwareUpdatesUseCase_Factory implements Factory<ObserveAllFirmwareUpdatesUseCase> {
  private final Provider<FirmwareRepository> repositoryProvider;

  private final Provider<SettingsRepository> settingsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public ObserveAllFirmwareUpdatesUseCase_Factory(Provider<FirmwareRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ObserveAllFirmwareUpdatesUseCase get() {
    // Resolves the providers at call time, so a provider that yields a new object each time gives
    // each use case its own dependencies.
    return newInstance(repositoryProvider.get(), settingsProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static ObserveAllFirmwareUpdatesUseCase_Factory create(
      Provider<FirmwareRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    // Wraps the constructor with identical parameters, giving callers a static way to obtain the
    // factory.
    return new ObserveAllFirmwareUpdatesUseCase_Factory(repositoryProvider, settingsProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * Accepts the four dependencies already resolved and returns a new use case without touching any
   * provider.
   */
  public static ObserveAllFirmwareUpdatesUseCase newInstance(FirmwareRepository repository,
      SettingsRepository settingsRepository, ErrorInterceptor errorInterceptor,
      AppDispatchers dispatchers) {
    return new ObserveAllFirmwareUpdatesUseCase(repository, settingsRepository, errorInterceptor, dispatchers);
  }
}
