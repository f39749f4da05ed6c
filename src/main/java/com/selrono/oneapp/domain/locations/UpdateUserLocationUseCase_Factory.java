/*
 * Creates UpdateUserLocationUseCase objects for Dagger, keeping providers for the location
 * repository, settings repository, error interceptor and dispatchers. The providers are not
 * touched at construction time. get pulls one value from each and forwards them to newInstance,
 * which calls the use case constructor.
 */
package com.selrono.oneapp.domain.locations;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateUserLocationUseCase_Factory implements Factory<UpdateUserLocationUseCase> {
  private final Provider<LocationRepository> repositoryProvider;

  private final Provider<SettingsRepository> settingsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public UpdateUserLocationUseCase_Factory(Provider<LocationRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    // Fields are assigned without validation, so a bad provider is only noticed when get first
    // resolves it.
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public UpdateUserLocationUseCase get() {
    // Every invocation yields a new use case built from freshly requested dependencies. Whether
    // those dependencies are shared across calls is decided by the providers, not here.
    return newInstance(repositoryProvider.get(), settingsProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static UpdateUserLocationUseCase_Factory create(
      Provider<LocationRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new UpdateUserLocationUseCase_Factory(repositoryProvider, settingsProvider, errorInterceptorProvider, dispatchersProvider);
  }

  public static UpdateUserLocationUseCase newInstance(LocationRepository repository,
      SettingsRepository settingsRepository, ErrorInterceptor errorInterceptor,
      AppDispatchers dispatchers) {
    return new UpdateUserLocationUseCase(repository, settingsRepository, errorInterceptor, dispatchers);
  }
}
