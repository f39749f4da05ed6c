/*
 * Builds ObserveSystemPermissionStatusUseCase objects for Dagger from three providers: a
 * permission-status repository, an error interceptor and app dispatchers. Wiring code calls create
 * once and then get for each request. newInstance is the shared construction step that get
 * delegates to, and callers that already hold the objects may use it directly.
 */
package com.selrono.oneapp.domain.permission;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveSystemPermissionStatusUseCase_Factory implements Factory<ObserveSystemPermissionStatusUseCase> {
  private final Provider<SystemPermissionStatusRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Stores the providers without resolving them, so no dependency is built until get runs; a null
   * provider would only fail at that point.
   */
  public ObserveSystemPermissionStatusUseCase_Factory(
      Provider<SystemPermissionStatusRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ObserveSystemPermissionStatusUseCase get() {
    // Returns a new use case on every call, asking the providers in argument order with the
    // repository first.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static ObserveSystemPermissionStatusUseCase_Factory create(
      Provider<SystemPermissionStatusRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new ObserveSystemPermissionStatusUseCase_Factory(repositoryProvider, errorInterceptorProvider, dispatchersProvider);
  }

  public static ObserveSystemPermissionStatusUseCase newInstance(
      SystemPermissionStatusRepository repository, ErrorInterceptor errorInterceptor,
      AppDispatchers dispatchers) {
    return new ObserveSystemPermissionStatusUseCase(repository, errorInterceptor, dispatchers);
  }
}
