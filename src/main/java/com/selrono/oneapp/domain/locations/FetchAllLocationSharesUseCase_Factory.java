/*
 * Produces FetchAllLocationSharesUseCase instances from a location repository, an error
 * interceptor and dispatchers delivered as providers. get is the only method that resolves them.
 * create and the constructor only store the providers, and newInstance does the actual
 * construction.
 */
package com.selrono.oneapp.domain.locations;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchAllLocationSharesUseCase_Factory implements Factory<FetchAllLocationSharesUseCase> {
  private final Provider<LocationRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public FetchAllLocationSharesUseCase_Factory(Provider<LocationRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    // The fields are final and set once, so the providers a factory uses never change after
    // construction.
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public FetchAllLocationSharesUseCase get() {
    // Every call produces a new use case. The factory keeps no reference to earlier ones, so
    // nothing is cached here.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static FetchAllLocationSharesUseCase_Factory create(
      Provider<LocationRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new FetchAllLocationSharesUseCase_Factory(repositoryProvider, errorInterceptorProvider, dispatchersProvider);
  }

  public static FetchAllLocationSharesUseCase newInstance(LocationRepository repository,
      ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new FetchAllLocationSharesUseCase(repository, errorInterceptor, dispatchers);
  }
}
