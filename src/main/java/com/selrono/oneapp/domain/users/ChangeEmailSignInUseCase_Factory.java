/*
 * Builds ChangeEmailSignInUseCase objects for injection. The factory keeps providers for the user
 * repository, the error interceptor and the dispatchers, and get() resolves them in that order
 * before handing them to newInstance(). The static create() exists so callers can obtain a factory
 * without calling the constructor directly.
 */
package com.selrono.oneapp.domain.users;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeEmailSignInUseCase_Factory implements Factory<ChangeEmailSignInUseCase> {
  private final Provider<UserRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Stores the three providers without calling them, so the dependencies are only resolved lazily
   * in get().
   */
  public ChangeEmailSignInUseCase_Factory(Provider<UserRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * A new use case is built on every call, because the factory keeps no reference to earlier
   * results.
   */
  @Override
  public ChangeEmailSignInUseCase get() {
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static ChangeEmailSignInUseCase_Factory create(
      Provider<UserRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new ChangeEmailSignInUseCase_Factory(repositoryProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * The order here follows the use case constructor: repository, error interceptor, dispatchers.
   */
  public static ChangeEmailSignInUseCase newInstance(UserRepository repository,
      ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new ChangeEmailSignInUseCase(repository, errorInterceptor, dispatchers);
  }
}
