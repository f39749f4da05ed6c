/*
 * Creates FileDownloadUseCase objects from three providers held by the factory. The order is
 * repository, dispatchers, then error interceptor. Each get() resolves all three at call time and
 * builds a new use case through newInstance, so any scoping or reuse comes from the providers, not
 * from this class.
 */
package com.selrono.oneapp.domain.file;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileDownloadUseCase_Factory implements Factory<FileDownloadUseCase> {
  private final Provider<FileDownloadRepository> repositoryProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  public FileDownloadUseCase_Factory(Provider<FileDownloadRepository> repositoryProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
  }

  @Override
  public FileDownloadUseCase get() {
    // Calls each provider once per invocation, so the use case sees whatever the providers return
    // at that moment rather than values captured when the factory was built.
    return newInstance(repositoryProvider.get(), dispatchersProvider.get(), errorInterceptorProvider.get());
  }

  public static FileDownloadUseCase_Factory create(
      Provider<FileDownloadRepository> repositoryProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider) {
    return new FileDownloadUseCase_Factory(repositoryProvider, dispatchersProvider, errorInterceptorProvider);
  }

  /**
   * Shares its argument order with get(), and it is the single place where the FileDownloadUseCase
   * constructor is called.
   */
  public static FileDownloadUseCase newInstance(FileDownloadRepository repository,
      AppDispatchers dispatchers, ErrorInterceptor errorInterceptor) {
    return new FileDownloadUseCase(repository, dispatchers, errorInterceptor);
  }
}
