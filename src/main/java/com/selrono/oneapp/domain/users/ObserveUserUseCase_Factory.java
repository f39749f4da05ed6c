/*
 * Creates ObserveUserUseCase objects for the dependency graph from a user repository, an error
 * interceptor and the dispatchers. The factory holds a Provider for each one and resolves all of
 * them on every get() call before delegating construction to newInstance().
 */
package com.selrono.oneapp.domain.users;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveUserUseCase_Factory implements Factory<ObserveUserUseCase> {
  private final Provider<UserRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Binding the providers here resolves none of them, so the cost of obtaining the dependencies is
   * paid only when a use case is requested.
   */
  public ObserveUserUseCase_Factory(Provider<UserRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * The repository, interceptor and dispatchers are fetched in that order, and a new use case is
   * built each time, because the factory caches nothing.
   */
  @Override
  public ObserveUserUseCase get() {
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static ObserveUserUseCase_Factory create(Provider<UserRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new ObserveUserUseCase_Factory(repositoryProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * The arguments pass straight through to the constructor in the same order.
   */
  public static ObserveUserUseCase newInstance(UserRepository repository,
      ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new ObserveUserUseCase(repository, errorInterceptor, dispatchers);
  }
}
