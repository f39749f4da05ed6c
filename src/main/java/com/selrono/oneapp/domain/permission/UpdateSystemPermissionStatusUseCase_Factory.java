/*
 * Hands UpdateSystemPermissionStatusUseCase instances to Dagger, holding providers for the
 * permission-status repository, the error interceptor and the dispatchers until one is needed. The
 * static create wraps the providers in a factory, and get resolves them and passes the values
 * through newInstance. newInstance is the only place the constructor is called.
 */
package com.selrono.oneapp.domain.permission;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateSystemPermissionStatusUseCase_Factory implements Factory<UpdateSystemPermissionStatusUseCase> {
  private final Provider<SystemPermissionStatusRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public UpdateSystemPermissionStatusUseCase_Factory(
      Provider<SystemPermissionStatusRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public UpdateSystemPermissionStatusUseCase get() {
    // Each get resolves all three providers again and yields a distinct use case; whether the
    // repository or interceptor is shared across calls depends only on how each provider is
    // scoped.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static UpdateSystemPermissionStatusUseCase_Factory create(
      Provider<SystemPermissionStatusRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new UpdateSystemPermissionStatusUseCase_Factory(repositoryProvider, errorInterceptorProvider, dispatchersProvider);
  }

  public static UpdateSystemPermissionStatusUseCase newInstance(
      SystemPermissionStatusRepository repository, ErrorInterceptor errorInterceptor,
      AppDispatchers dispatchers) {
    // Argument order must match the use case constructor: repository, interceptor, dispatchers.
    return new UpdateSystemPermissionStatusUseCase(repository, errorInterceptor, dispatchers);
  }
}
