/*
 * Creates PerformUpdateFirmwareUseCase objects from a FirmwareRepository, a SettingsRepository, an
 * ErrorInterceptor and AppDispatchers. The factory stores their providers on construction and
 * resolves them only in get(). get() passes them to newInstance in that order, and newInstance
 * calls the use case constructor, giving a fresh object per call.
 */
package com.selrono.oneapp.domain.firmware;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Declares its four provider fields in the same order used by the constructor, get() and
 * newInstance, which keeps the wiring readable when a dependency is added.
 */
public final class PerformUpdateFirmwareUseCase_Factory implements Factory<PerformUpdateFirmwareUseCase> {
  private final Provider<FirmwareRepository> repositoryProvider;

  private final Provider<SettingsRepository> settingsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public PerformUpdateFirmwareUseCase_Factory(Provider<FirmwareRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public PerformUpdateFirmwareUseCase get() {
    // Any exception thrown by a provider here propagates out of get() before the use case is
    // constructed.
    return newInstance(repositoryProvider.get(), settingsProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static PerformUpdateFirmwareUseCase_Factory create(
      Provider<FirmwareRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new PerformUpdateFirmwareUseCase_Factory(repositoryProvider, settingsProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * Is the only spot that calls the PerformUpdateFirmwareUseCase constructor, so a change to that
   * constructor's parameters needs matching changes here and in get().
   */
  public static PerformUpdateFirmwareUseCase newInstance(FirmwareRepository repository,
      SettingsRepository settingsRepository, ErrorInterceptor errorInterceptor,
      AppDispatchers dispatchers) {
    return new PerformUpdateFirmwareUseCase(repository, settingsRepository, errorInterceptor, dispatchers);
  }
}
