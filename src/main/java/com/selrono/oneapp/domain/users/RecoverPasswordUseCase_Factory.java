/*
 * Produces RecoverPasswordUseCase instances from three dependencies: user repository, error
 * interceptor and dispatchers. get() resolves them through their providers and calls
 * newInstance(), and create() builds a factory around a given set of providers.
 */
package com.selrono.oneapp.domain.users;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecoverPasswordUseCase_Factory implements Factory<RecoverPasswordUseCase> {
  private final Provider<UserRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Assigns the providers without calling them, which leaves every dependency unresolved until a
   * use case is requested.
   */
  public RecoverPasswordUseCase_Factory(Provider<UserRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Resolves the repository, interceptor and dispatchers in argument order and constructs a new
   * use case on every call.
   */
  @Override
  public RecoverPasswordUseCase get() {
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static RecoverPasswordUseCase_Factory create(
      Provider<UserRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new RecoverPasswordUseCase_Factory(repositoryProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * This must match the RecoverPasswordUseCase constructor order: repository, interceptor,
   * dispatchers.
   */
  public static RecoverPasswordUseCase newInstance(UserRepository repository,
      ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new RecoverPasswordUseCase(repository, errorInterceptor, dispatchers);
  }
}
