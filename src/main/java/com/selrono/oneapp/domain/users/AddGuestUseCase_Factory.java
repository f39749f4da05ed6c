/*
 * Produces AddGuestUseCase objects from four injected dependencies: a location repository, a
 * settings repository, the dispatchers and an error interceptor. get() resolves each Provider and
 * passes the results to newInstance(), which calls the constructor. In this factory the
 * dispatchers come before the error interceptor, which is the reverse of the order used by most
 * factories in this package.
 */
package com.selrono.oneapp.domain.users;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.locations.LocationRepository;
import com.selrono.oneapp.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddGuestUseCase_Factory implements Factory<AddGuestUseCase> {
  /**
   * Despite its generic name, this field supplies a LocationRepository, not a user repository.
   */
  private final Provider<LocationRepository> repositoryProvider;

  private final Provider<SettingsRepository> settingsProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  public AddGuestUseCase_Factory(
      Provider<LocationRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
  }

  /**
   * Resolves the location, settings, dispatchers and interceptor providers in that order, then
   * builds a new use case on each call.
   */
  @Override
  public AddGuestUseCase get() {
    return newInstance(repositoryProvider.get(), settingsProvider.get(), dispatchersProvider.get(), errorInterceptorProvider.get());
  }

  public static AddGuestUseCase_Factory create(
      Provider<LocationRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider) {
    return new AddGuestUseCase_Factory(repositoryProvider, settingsProvider, dispatchersProvider, errorInterceptorProvider);
  }

  /**
   * The parameter order mirrors the AddGuestUseCase constructor. All four types differ, so
   * swapping two arguments fails to compile instead of silently misassigning a dependency.
   */
  public static AddGuestUseCase newInstance(LocationRepository repository,
      SettingsRepository settingsRepository, AppDispatchers dispatchers,
      ErrorInterceptor errorInterceptor) {
    return new AddGuestUseCase(repository, settingsRepository, dispatchers, errorInterceptor);
  }
}
