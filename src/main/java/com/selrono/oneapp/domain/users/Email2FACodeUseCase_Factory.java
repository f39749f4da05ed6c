/*
 * Constructs Email2FACodeUseCase instances by resolving three providers: user repository, error
 * interceptor and dispatchers. get() performs the lookups and forwards the results to
 * newInstance(). create() is the static entry point for building the factory itself.
 */
package com.selrono.oneapp.domain.users;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Email2FACodeUseCase_Factory implements Factory<Email2FACodeUseCase> {
  private final Provider<UserRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Keeps the providers unresolved so that constructing the factory has no side effects on the
   * dependencies.
   */
  public Email2FACodeUseCase_Factory(Provider<UserRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Every call resolves the three providers in argument order and yields a new use case, with
   * nothing reused between calls.
   */
  @Override
  public Email2FACodeUseCase get() {
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static Email2FACodeUseCase_Factory create(Provider<UserRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new Email2FACodeUseCase_Factory(repositoryProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * The argument order must match the Email2FACodeUseCase constructor: repository, interceptor,
   * dispatchers.
   */
  public static Email2FACodeUseCase newInstance(UserRepository repository,
      ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new Email2FACodeUseCase(repository, errorInterceptor, dispatchers);
  }
}
