/*
 * Produces ObserveUsersInLocationUseCase instances for Dagger. It keeps four providers, for the
 * location repository, settings repository, error interceptor and dispatchers, and resolves none
 * of them until get is called. get then hands the resolved values to newInstance, which invokes
 * the use case constructor.
 */
package com.selrono.oneapp.domain.locations;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveUsersInLocationUseCase_Factory implements Factory<ObserveUsersInLocationUseCase> {
  private final Provider<LocationRepository> repositoryProvider;

  private final Provider<SettingsRepository> settingsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public ObserveUsersInLocationUseCase_Factory(Provider<LocationRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ObserveUsersInLocationUseCase get() {
    // Runs per request: all four providers are read again in constructor order and a new use case
    // is returned, so results are never the same object across calls.
    return newInstance(repositoryProvider.get(), settingsProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static ObserveUsersInLocationUseCase_Factory create(
      Provider<LocationRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new ObserveUsersInLocationUseCase_Factory(repositoryProvider, settingsProvider, errorInterceptorProvider, dispatchersProvider);
  }

  public static ObserveUsersInLocationUseCase newInstance(LocationRepository repository,
      SettingsRepository settingsRepository, ErrorInterceptor errorInterceptor,
      AppDispatchers dispatchers) {
    // Static entry point for building the use case from ready dependencies without going through
    // any provider.
    return new ObserveUsersInLocationUseCase(repository, settingsRepository, errorInterceptor, dispatchers);
  }
}
