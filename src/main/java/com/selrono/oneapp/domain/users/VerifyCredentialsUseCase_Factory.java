/*
 * Supplies VerifyCredentialsUseCase instances to Dagger, resolving a user repository, an error
 * interceptor and dispatchers from its providers on each get. The create method builds the factory
 * once during wiring, and newInstance builds the use case from dependencies already in hand.
 */
package com.selrono.oneapp.domain.users;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyCredentialsUseCase_Factory implements Factory<VerifyCredentialsUseCase> {
  private final Provider<UserRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public VerifyCredentialsUseCase_Factory(Provider<UserRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public VerifyCredentialsUseCase get() {
    // Nothing is cached here, so two calls give two distinct use case objects. They may still
    // share dependencies if the providers return the same ones.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static VerifyCredentialsUseCase_Factory create(Provider<UserRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new VerifyCredentialsUseCase_Factory(repositoryProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * get funnels through this method, so a change to the constructor signature means changing both.
   */
  public static VerifyCredentialsUseCase newInstance(UserRepository repository,
      ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new VerifyCredentialsUseCase(repository, errorInterceptor, dispatchers);
  }
}
