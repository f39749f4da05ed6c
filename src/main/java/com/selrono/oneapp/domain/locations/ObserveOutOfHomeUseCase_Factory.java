/*
 * Builds ObserveOutOfHomeUseCase instances for Dagger from four dependency providers. The
 * constructor and create only store the providers, and nothing is resolved until get runs. get
 * asks each provider for a value and passes the results to newInstance, which is the one place
 * that calls the use case constructor.
 */
package com.selrono.oneapp.domain.locations;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveOutOfHomeUseCase_Factory implements Factory<ObserveOutOfHomeUseCase> {
  private final Provider<LocationRepository> repositoryProvider;

  private final Provider<SettingsRepository> settingsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public ObserveOutOfHomeUseCase_Factory(Provider<LocationRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    // Providers are stored without checks, so a null one fails with a NullPointerException only
    // once get runs.
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ObserveOutOfHomeUseCase get() {
    // Every call asks all four providers again, in constructor order, and returns a new use case.
    // Whether the dependencies are shared between results depends on how each provider is scoped.
    return newInstance(repositoryProvider.get(), settingsProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static ObserveOutOfHomeUseCase_Factory create(
      Provider<LocationRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new ObserveOutOfHomeUseCase_Factory(repositoryProvider, settingsProvider, errorInterceptorProvider, dispatchersProvider);
  }

  public static ObserveOutOfHomeUseCase newInstance(LocationRepository repository,
      SettingsRepository settingsRepository, ErrorInterceptor errorInterceptor,
      AppDispatchers dispatchers) {
    return new ObserveOutOfHomeUseCase(repository, settingsRepository, errorInterceptor, dispatchers);
  }
}
