/*
 * Creates FetchCameraClipsPageUseCase from a clip repository, an error interceptor and
 * dispatchers. get() pulls one value from each held provider and forwards them to newInstance,
 * which is the only place the constructor is called, so every get() yields a new use case.
 */
package com.selrono.oneapp.domain.clips;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Unlike the access-token factory, this one takes the error interceptor before the dispatchers.
 * Keep the order consistent across the fields, create(), get() and newInstance when editing.
 */
public final class FetchCameraClipsPageUseCase_Factory implements Factory<FetchCameraClipsPageUseCase> {
  private final Provider<ClipRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public FetchCameraClipsPageUseCase_Factory(Provider<ClipRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public FetchCameraClipsPageUseCase get() {
    // The three providers are read in the same order as the constructor parameters: repository,
    // interceptor, dispatchers. Swapping two would not compile, since their types differ.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static FetchCameraClipsPageUseCase_Factory create(
      Provider<ClipRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new FetchCameraClipsPageUseCase_Factory(repositoryProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * The arguments are forwarded unchanged and without null checks, so a caller building the use
   * case directly must supply valid dependencies itself.
   */
  public static FetchCameraClipsPageUseCase newInstance(ClipRepository repository,
      ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new FetchCameraClipsPageUseCase(repository, errorInterceptor, dispatchers);
  }
}
