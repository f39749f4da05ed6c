/*
 * Produces ObserveLocationsUseCase instances from a location repository, an error interceptor and
 * dispatchers supplied as providers. get resolves each provider on demand and passes the values
 * through newInstance. newInstance can also be called directly with prepared dependencies.
 */
package com.selrono.oneapp.domain.locations;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The class is final and holds no state beyond its three provider references.
 */
public final class ObserveLocationsUseCase_Factory implements Factory<ObserveLocationsUseCase> {
  private final Provider<LocationRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public ObserveLocationsUseCase_Factory(Provider<LocationRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ObserveLocationsUseCase get() {
    // A fresh use case is built on each call. A provider that throws prevents construction, and
    // its exception propagates to the caller.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static ObserveLocationsUseCase_Factory create(
      Provider<LocationRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    // Equivalent to calling the constructor with the same providers.
    return new ObserveLocationsUseCase_Factory(repositoryProvider, errorInterceptorProvider, dispatchersProvider);
  }

  public static ObserveLocationsUseCase newInstance(LocationRepository repository,
      ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new ObserveLocationsUseCase(repository, errorInterceptor, dispatchers);
  }
}
