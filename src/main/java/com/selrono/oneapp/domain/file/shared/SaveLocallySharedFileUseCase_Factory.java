/*
 * Produces SaveLocallySharedFileUseCase instances for Dagger. It wraps providers of a
 * SharedFilesRepository, AppDispatchers and an ErrorInterceptor. Construction and create only
 * record the providers, get() resolves them and forwards them to newInstance, and newInstance
 * invokes the use case constructor with the same argument order.
 */
package com.selrono.oneapp.domain.file.shared;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no state besides the three final provider references, so one factory can serve any number
 * of get() calls, and each call yields a distinct use case.
 */
public final class SaveLocallySharedFileUseCase_Factory implements Factory<SaveLocallySharedFileUseCase> {
  private final Provider<SharedFilesRepository> repositoryProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  public SaveLocallySharedFileUseCase_Factory(Provider<SharedFilesRepository> repositoryProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
  }

  @Override
  public SaveLocallySharedFileUseCase get() {
    return newInstance(repositoryProvider.get(), dispatchersProvider.get(), errorInterceptorProvider.get());
  }

  /**
   * Does the same as calling the constructor directly, giving callers a static entry point with an
   * identical parameter order.
   */
  public static SaveLocallySharedFileUseCase_Factory create(
      Provider<SharedFilesRepository> repositoryProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider) {
    return new SaveLocallySharedFileUseCase_Factory(repositoryProvider, dispatchersProvider, errorInterceptorProvider);
  }

  public static SaveLocallySharedFileUseCase newInstance(SharedFilesRepository repository,
      AppDispatchers dispatchers, ErrorInterceptor errorInterceptor) {
    return new SaveLocallySharedFileUseCase(repository, dispatchers, errorInterceptor);
  }
}
