/*
 * Supplies ObserveAllLocationSharesUseCase instances built from a location repository, an error
 * interceptor and dispatchers obtained through providers. The constructor and create only record
 * the providers. get resolves them on demand, and newInstance makes the constructor call.
 */
package com.selrono.oneapp.domain.locations;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Factory so that an injector can call get whenever an ObserveAllLocationSharesUseCase
 * is needed.
 */
public final class ObserveAllLocationSharesUseCase_Factory implements Factory<ObserveAllLocationSharesUseCase> {
  private final Provider<LocationRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public ObserveAllLocationSharesUseCase_Factory(Provider<LocationRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ObserveAllLocationSharesUseCase get() {
    // The repository, interceptor and dispatchers are requested in that order, and a fresh use
    // case is returned each time.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static ObserveAllLocationSharesUseCase_Factory create(
      Provider<LocationRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new ObserveAllLocationSharesUseCase_Factory(repositoryProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * Lets callers build the use case directly from values they have already resolved.
   */
  public static ObserveAllLocationSharesUseCase newInstance(LocationRepository repository,
      ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new ObserveAllLocationSharesUseCase(repository, errorInterceptor, dispatchers);
  }
}
