/*
 * Creates ObserveAllLocationsUseCase objects from a location repository, an error interceptor and
 * dispatchers, each behind a Provider. The providers are stored as given and resolved only when
 * get runs, after which newInstance calls the use case constructor.
 */
package com.selrono.oneapp.domain.locations;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveAllLocationsUseCase_Factory implements Factory<ObserveAllLocationsUseCase> {
  private final Provider<LocationRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public ObserveAllLocationsUseCase_Factory(Provider<LocationRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    // The order of these assignments does not affect behavior. The order of resolution is set by
    // the argument list in get.
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ObserveAllLocationsUseCase get() {
    // Every call resolves the three providers again and yields a distinct use case instance.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static ObserveAllLocationsUseCase_Factory create(
      Provider<LocationRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new ObserveAllLocationsUseCase_Factory(repositoryProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * Forwards its arguments unchanged to the constructor.
   */
  public static ObserveAllLocationsUseCase newInstance(LocationRepository repository,
      ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new ObserveAllLocationsUseCase(repository, errorInterceptor, dispatchers);
  }
}
