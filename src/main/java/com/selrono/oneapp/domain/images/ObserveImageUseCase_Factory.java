/*
 * Supplies ObserveImageUseCase objects to Dagger from three javax.inject Providers for the image
 * repository, error interceptor and dispatchers. create or the constructor records the providers,
 * and get resolves them and passes the results to newInstance. Nothing is cached, so each get
 * returns a new use case.
 */
package com.selrono.oneapp.domain.images;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveImageUseCase_Factory implements Factory<ObserveImageUseCase> {
  private final Provider<ImageRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Stores the providers without calling them, so nothing is created before get.
   */
  public ObserveImageUseCase_Factory(Provider<ImageRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ObserveImageUseCase get() {
    // The error interceptor comes before the dispatchers here, following the ObserveImageUseCase
    // constructor; each provider is called once per invocation.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static ObserveImageUseCase_Factory create(Provider<ImageRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new ObserveImageUseCase_Factory(repositoryProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * Creates the use case directly from resolved dependencies.
   */
  public static ObserveImageUseCase newInstance(ImageRepository repository,
      ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new ObserveImageUseCase(repository, errorInterceptor, dispatchers);
  }
}
