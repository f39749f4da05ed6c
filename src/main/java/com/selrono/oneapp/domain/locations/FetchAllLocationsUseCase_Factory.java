/*
 * Creates FetchAllLocationsUseCase objects from a location repository, an error interceptor and
 * dispatchers. The providers wait unresolved in final fields until get calls each one and forwards
 * the results to newInstance.
 */
package com.selrono.oneapp.domain.locations;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchAllLocationsUseCase_Factory implements Factory<FetchAllLocationsUseCase> {
  private final Provider<LocationRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public FetchAllLocationsUseCase_Factory(Provider<LocationRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    // The providers are not validated here; a null one shows up as a NullPointerException only
    // inside get.
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public FetchAllLocationsUseCase get() {
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static FetchAllLocationsUseCase_Factory create(
      Provider<LocationRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new FetchAllLocationsUseCase_Factory(repositoryProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * A static constructor helper that works without a factory instance, given dependencies that are
   * already resolved. Its argument order matches the use case constructor.
   */
  public static FetchAllLocationsUseCase newInstance(LocationRepository repository,
      ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new FetchAllLocationsUseCase(repository, errorInterceptor, dispatchers);
  }
}
