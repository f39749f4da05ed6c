/*
 * Supplies ObserveUserLocationUseCase instances through Dagger's Factory interface, holding
 * providers for the location repository, settings repository, error interceptor and dispatchers.
 * Lookup is lazy: the providers are kept as given and only queried inside get, which forwards
 * their results to newInstance for the actual construction.
 */
package com.selrono.oneapp.domain.locations;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveUserLocationUseCase_Factory implements Factory<ObserveUserLocationUseCase> {
  private final Provider<LocationRepository> repositoryProvider;

  private final Provider<SettingsRepository> settingsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public ObserveUserLocationUseCase_Factory(Provider<LocationRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    // There is no null check here, so a missing provider shows up as a NullPointerException on the
    // first get.
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ObserveUserLocationUseCase get() {
    // A fresh use case is built on each call, and each provider is queried once per call in the
    // order the use case constructor expects its arguments.
    return newInstance(repositoryProvider.get(), settingsProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static ObserveUserLocationUseCase_Factory create(
      Provider<LocationRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new ObserveUserLocationUseCase_Factory(repositoryProvider, settingsProvider, errorInterceptorProvider, dispatchersProvider);
  }

  public static ObserveUserLocationUseCase newInstance(LocationRepository repository,
      SettingsRepository settingsRepository, ErrorInterceptor errorInterceptor,
      AppDispatchers dispatchers) {
    // Callers that already hold the four dependencies can call this directly and bypass the
    // providers entirely.
    return new ObserveUserLocationUseCase(repository, settingsRepository, errorInterceptor, dispatchers);
  }
}
