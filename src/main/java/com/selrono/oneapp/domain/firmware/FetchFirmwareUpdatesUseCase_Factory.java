/*
 * Creates FetchFirmwareUpdatesUseCase instances from four providers. These are a
 * FirmwareRepository, a SettingsRepository, an ErrorInterceptor and AppDispatchers. The
 * constructor and create just keep the providers. get() resolves all four in that order on each
 * call and forwards them through newInstance to the use case constructor, so every call returns a
 * new object.
 */
package com.selrono.oneapp.domain.firmware;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchFirmwareUpdatesUseCase_Factory implements Factory<FetchFirmwareUpdatesUseCase> {
  /**
   * Is the only firmware data source handed to the use case, and settingsProvider below supplies
   * the settings side.
   */
  private final Provider<FirmwareRepository> repositoryProvider;

  private final Provider<SettingsRepository> settingsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public FetchFirmwareUpdatesUseCase_Factory(Provider<FirmwareRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public FetchFirmwareUpdatesUseCase get() {
    // Queries all four providers on every call, including when the use case would only read one of
    // them. None are cached in this factory.
    return newInstance(repositoryProvider.get(), settingsProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static FetchFirmwareUpdatesUseCase_Factory create(
      Provider<FirmwareRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new FetchFirmwareUpdatesUseCase_Factory(repositoryProvider, settingsProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * Lets callers pass ready values instead of providers, for example to build the use case
   * directly with chosen dependencies, in the fixed order repository, settings, interceptor,
   * dispatchers.
   */
  public static FetchFirmwareUpdatesUseCase newInstance(FirmwareRepository repository,
      SettingsRepository settingsRepository, ErrorInterceptor errorInterceptor,
      AppDispatchers dispatchers) {
    return new FetchFirmwareUpdatesUseCase(repository, settingsRepository, errorInterceptor, dispatchers);
  }
}
