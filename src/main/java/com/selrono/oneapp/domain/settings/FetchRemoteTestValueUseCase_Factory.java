/*
 * Creates FetchRemoteTestValueUseCase objects through Dagger's Factory contract. The factory holds
 * providers for the config repository, the error interceptor and the dispatchers, and it resolves
 * them only when get() is called. The static create() and newInstance() methods split the work:
 * one wraps the providers, and the other builds the use case from values that are already
 * resolved.
 */
package com.selrono.oneapp.domain.settings;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchRemoteTestValueUseCase_Factory implements Factory<FetchRemoteTestValueUseCase> {
  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get() is
   * invoked.
   */
  public FetchRemoteTestValueUseCase_Factory(
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Each call pulls fresh values from all three providers in argument order and builds a separate
   * use case instance.
   */
  @Override
  public FetchRemoteTestValueUseCase get() {
    return newInstance(remoteConfigRepositoryProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static FetchRemoteTestValueUseCase_Factory create(
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new FetchRemoteTestValueUseCase_Factory(remoteConfigRepositoryProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * Direct construction path that bypasses the providers, with the repository first and the
   * dispatchers last, as the use case constructor expects.
   */
  public static FetchRemoteTestValueUseCase newInstance(RemoteConfigRepository remoteConfigRepository,
      ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new FetchRemoteTestValueUseCase(remoteConfigRepository, errorInterceptor, dispatchers);
  }
}
