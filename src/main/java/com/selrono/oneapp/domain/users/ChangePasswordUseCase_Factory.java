/*
 * Creates ChangePasswordUseCase instances from a user repository, an error interceptor and the
 * dispatchers. get() resolves each Provider in turn and delegates to newInstance(), which calls
 * the constructor with those values. create() returns a factory bound to the given providers.
 */
package com.selrono.oneapp.domain.users;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordUseCase_Factory implements Factory<ChangePasswordUseCase> {
  private final Provider<UserRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Holding providers instead of resolved values defers every lookup until a use case is actually
   * requested.
   */
  public ChangePasswordUseCase_Factory(Provider<UserRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * The providers are resolved left to right on each call, and the result is never cached, so
   * repeated calls give distinct use case objects.
   */
  @Override
  public ChangePasswordUseCase get() {
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static ChangePasswordUseCase_Factory create(
      Provider<UserRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new ChangePasswordUseCase_Factory(repositoryProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * The constructor argument order is repository, interceptor, dispatchers, and this method must
   * keep it.
   */
  public static ChangePasswordUseCase newInstance(UserRepository repository,
      ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new ChangePasswordUseCase(repository, errorInterceptor, dispatchers);
  }
}
