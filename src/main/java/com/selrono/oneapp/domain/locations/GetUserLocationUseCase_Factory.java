/*
 * Builds GetUserLocationUseCase from both a location repository and a settings repository, along
 * with an error interceptor and dispatchers. The four providers are kept unresolved. get resolves
 * them in order and hands the values to newInstance, which calls the use case constructor in that
 * same order.
 */
package com.selrono.oneapp.domain.locations;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserLocationUseCase_Factory implements Factory<GetUserLocationUseCase> {
  private final Provider<LocationRepository> repositoryProvider;

  /**
   * The settings provider is second, so get resolves it right after the location repository.
   */
  private final Provider<SettingsRepository> settingsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public GetUserLocationUseCase_Factory(Provider<LocationRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GetUserLocationUseCase get() {
    // Each call resolves all four providers and creates a separate use case. A provider that fails
    // stops the call before construction.
    return newInstance(repositoryProvider.get(), settingsProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static GetUserLocationUseCase_Factory create(
      Provider<LocationRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new GetUserLocationUseCase_Factory(repositoryProvider, settingsProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * The parameter order must match both the use case constructor and the call in get.
   */
  public static GetUserLocationUseCase newInstance(LocationRepository repository,
      SettingsRepository settings, ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new GetUserLocationUseCase(repository, settings, errorInterceptor, dispatchers);
  }
}
