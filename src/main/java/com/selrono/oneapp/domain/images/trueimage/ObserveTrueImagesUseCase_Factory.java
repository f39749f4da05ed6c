/*
 * Builds ObserveTrueImagesUseCase objects from an image repository, an error interceptor and a set
 * of dispatchers, each held behind a Provider. The constructor and create only store the
 * providers. get pulls one value from each provider and hands the three values to newInstance,
 * which calls the use case constructor.
 */
package com.selrono.oneapp.domain.images.trueimage;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.images.ImageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveTrueImagesUseCase_Factory implements Factory<ObserveTrueImagesUseCase> {
  /**
   * The provider fields stay unresolved, so no dependency is fetched until get runs.
   */
  private final Provider<ImageRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public ObserveTrueImagesUseCase_Factory(Provider<ImageRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ObserveTrueImagesUseCase get() {
    // Java evaluates arguments left to right, so the repository is requested first, then the
    // interceptor, then the dispatchers. Each call builds a fresh use case object.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static ObserveTrueImagesUseCase_Factory create(
      Provider<ImageRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new ObserveTrueImagesUseCase_Factory(repositoryProvider, errorInterceptorProvider, dispatchersProvider);
  }

  public static ObserveTrueImagesUseCase newInstance(ImageRepository repository,
      ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new ObserveTrueImagesUseCase(repository, errorInterceptor, dispatchers);
  }
}
