/*
 * Provides ChangeUserFullNameUseCase objects to Dagger. The factory stores providers for the user
 * repository, the error interceptor and the dispatchers, and it resolves them only when get() is
 * called. newInstance() is the single place where the constructor is invoked, and both get() and
 * outside callers with resolved dependencies go through it.
 */
package com.selrono.oneapp.domain.users;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeUserFullNameUseCase_Factory implements Factory<ChangeUserFullNameUseCase> {
  private final Provider<UserRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Captures the providers as they are, with no provider called during construction.
   */
  public ChangeUserFullNameUseCase_Factory(Provider<UserRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Resolves the repository, then the interceptor, then the dispatchers, and returns a freshly
   * constructed use case each time.
   */
  @Override
  public ChangeUserFullNameUseCase get() {
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static ChangeUserFullNameUseCase_Factory create(
      Provider<UserRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new ChangeUserFullNameUseCase_Factory(repositoryProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * The arguments go to the constructor in the same order they are received.
   */
  public static ChangeUserFullNameUseCase newInstance(UserRepository repository,
      ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new ChangeUserFullNameUseCase(repository, errorInterceptor, dispatchers);
  }
}
