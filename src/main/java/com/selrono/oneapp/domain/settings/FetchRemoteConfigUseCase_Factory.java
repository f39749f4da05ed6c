/*
 * Builds FetchRemoteConfigUseCase objects for the Dagger graph. It keeps one Provider for each
 * constructor dependency and resolves all three each time get() runs. create() wraps the providers
 * in a factory, and newInstance() does the actual construction, so a caller that already holds the
 * three dependencies can build the use case without any providers.
 */
package com.selrono.oneapp.domain.settings;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchRemoteConfigUseCase_Factory implements Factory<FetchRemoteConfigUseCase> {
  /**
   * Supplies the repository that becomes the first constructor argument of the use case.
   */
  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public FetchRemoteConfigUseCase_Factory(
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Resolves the providers left to right (repository, then interceptor, then dispatchers) and
   * returns a new use case on every call, because nothing is cached in this factory.
   */
  @Override
  public FetchRemoteConfigUseCase get() {
    return newInstance(remoteConfigRepositoryProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static FetchRemoteConfigUseCase_Factory create(
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new FetchRemoteConfigUseCase_Factory(remoteConfigRepositoryProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * The argument order must match the use case constructor, which takes the repository, the error
   * interceptor and the dispatchers in that sequence.
   */
  public static FetchRemoteConfigUseCase newInstance(RemoteConfigRepository remoteConfigRepository,
      ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new FetchRemoteConfigUseCase(remoteConfigRepository, errorInterceptor, dispatchers);
  }
}
