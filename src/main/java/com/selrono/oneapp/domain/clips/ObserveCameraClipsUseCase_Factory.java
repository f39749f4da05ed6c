/*
 * Constructs ObserveCameraClipsUseCase from the same three dependency types as the page-fetching
 * use case, in the same repository, interceptor, dispatchers order. Providers are kept and
 * resolved on each get(), and newInstance does the actual construction.
 */
package com.selrono.oneapp.domain.clips;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory holds only providers, so it can be created before any dependency exists. Each value
 * is obtained later, when get() runs.
 */
public final class ObserveCameraClipsUseCase_Factory implements Factory<ObserveCameraClipsUseCase> {
  private final Provider<ClipRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public ObserveCameraClipsUseCase_Factory(Provider<ClipRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ObserveCameraClipsUseCase get() {
    // A new use case is built on every call. Any reuse of a single instance has to come from a
    // scope applied outside this factory.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static ObserveCameraClipsUseCase_Factory create(
      Provider<ClipRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new ObserveCameraClipsUseCase_Factory(repositoryProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * Usable without providers, for example when wiring the use case by hand. No argument is checked
   * for null before the constructor runs.
   */
  public static ObserveCameraClipsUseCase newInstance(ClipRepository repository,
      ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new ObserveCameraClipsUseCase(repository, errorInterceptor, dispatchers);
  }
}
